/*
 * Extends the player inventory menu with a pouch equip slot and a fixed pool of pouch content
 * slots, and keeps their positions in step with whatever pouch sits in the equip slot. The
 * constructor hook adds the equip slot and PouchWorkContainer.MAX content slots, then lays them
 * out. Later layout calls, from slotsChanged or through IPouchMenu, only move these slots and
 * never add or remove any. Content slots that should be hidden are parked at -1000,-1000 instead
 * of being removed, so slot indexes stay stable.
 */
package com.github.pelrotix.mixin;

import com.github.pelrotix.inventory.IPouchMenu;
import com.github.pelrotix.inventory.PlayerPouchContainer;
import com.github.pelrotix.inventory.PouchContentSlot;
import com.github.pelrotix.inventory.PouchSlot;
import com.github.pelrotix.inventory.PouchWorkContainer;
import com.github.pelrotix.item.PouchItem;
import com.github.pelrotix.item.PouchType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1723.class)
public abstract class MixinInventoryMenu extends class_1703 implements IPouchMenu {

    @Unique private PouchSlot pelrotix$equipSlot;
    @Unique private PouchWorkContainer pelrotix$work;
    /**
     * Holds one entry per work-container index, in index order; the layout loop relies on list
     * position i matching container slot i.
     */
    @Unique private final List<PouchContentSlot> pelrotix$contentSlots = new ArrayList<>();

    protected MixinInventoryMenu() {
        super(null, 0);
    }

    @Inject(method = "<init>(Lnet/minecraft/world/entity/player/Inventory;ZLnet/minecraft/world/entity/player/Player;)V",
            at = @At("TAIL"))
    private void pelrotix$addPouchSlots(class_1661 inventory, boolean active, class_1657 player, CallbackInfo ci) {
        // The equip slot is backed by PlayerPouchContainer at index 0 and starts at the same fixed
        // position the layout method resets it to.
        pelrotix$equipSlot = new PouchSlot(new PlayerPouchContainer(player), 0, -17, 141);
        method_7621(pelrotix$equipSlot);

        pelrotix$work = new PouchWorkContainer(player);
        // All MAX content slots are added here whatever pouch is worn, because after construction
        // the layout only repositions slots.
        for (int i = 0; i < PouchWorkContainer.MAX; i++) {
            // Content slots start off-screen until a pouch is equipped
            PouchContentSlot slot = new PouchContentSlot(pelrotix$work, i, -1000, -1000, player);
            pelrotix$contentSlots.add(slot);
            method_7621(slot);
        }
        // Runs the layout once so a pouch that is already equipped shows its slots as soon as the
        // menu exists.
        pelrotix$updatePouchLayout();
    }

    @Inject(method = "slotsChanged", at = @At("RETURN"))
    private void pelrotix$onSlotsChanged(class_1263 container, CallbackInfo ci) {
        // Re-runs the layout after any container change, so swapping pouches moves the content
        // slots at once.
        pelrotix$updatePouchLayout();
    }

    @Override
    public void pelrotix$updatePouchLayout() {
        // Does nothing until the constructor hook has created the equip slot.
        if (pelrotix$equipSlot == null) return;
        class_1799 pouch = pelrotix$equipSlot.method_7677();

        // The equip slot position is reset on every call, undoing any other change to it.
        pelrotix$equipSlot.field_7873 = -17;
        pelrotix$equipSlot.field_7872 = 141;

        if (pouch.method_7909() instanceof PouchItem pouchItem) {
            PouchType type = pouchItem.getPouchType();
            List<PouchType.SlotPos> positions = type.getSlotPositions();

            // Grid size comes from the largest offsets: positions with x up to 36 and y up to 18
            // give maxCols 36/18+1 = 3 and maxRows 18/18+1 = 2.
            int maxCols = 0;
            int maxRows = 0;
            for (PouchType.SlotPos pos : positions) {
                maxCols = Math.max(maxCols, pos.x / 18 + 1);
                maxRows = Math.max(maxRows, pos.y / 18 + 1);
            }

            boolean warrior = type == PouchType.WARRIOR;
            // With 3 columns and 2 rows, startX is -8-54+1 = -61 (-63 for WARRIOR) and startY is
            // 129-36 = 93.
            int startX = -8 - maxCols * 18 + (warrior ? -1 : 1);
            int startY = 129 - maxRows * 18;

            for (int i = 0; i < pelrotix$contentSlots.size(); i++) {
                PouchContentSlot slot = pelrotix$contentSlots.get(i);
                // Slots beyond this type's position count are parked off-screen.
                if (i < positions.size()) {
                    PouchType.SlotPos pos = positions.get(i);
                    slot.field_7873 = startX + pos.x;
                    slot.field_7872 = startY + pos.y;
                } else {
                    slot.field_7873 = -1000;
                    slot.field_7872 = -1000;
                }
            }
        } else {
            // With no PouchItem in the equip slot, every content slot is parked.
            for (PouchContentSlot slot : pelrotix$contentSlots) {
                slot.field_7873 = -1000;
                slot.field_7872 = -1000;
            }
        }
    }
}
