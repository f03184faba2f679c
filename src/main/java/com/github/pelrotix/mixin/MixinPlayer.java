/*
 * Adds pouch and quest state to every player: one pouch stack, a map of quest states keyed by
 * string, and an interacted flag, exposed through PouchHolder and QuestHolder. A drop with
 * traceItem set of a pouch that has contents is cancelled, and the stack goes back to the
 * inventory. The pouch and quests are written to the player's save tag and read back after
 * loading.
 */
package com.github.pelrotix.mixin;

import com.github.pelrotix.PouchHolder;
import com.github.pelrotix.QuestHolder;
import com.github.pelrotix.item.PouchItem;
import com.github.pelrotix.quest.PlayerQuestState;
import com.github.pelrotix.quest.QuestData;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class MixinPlayer implements PouchHolder, QuestHolder {

    /**
     * Starts as the empty stack, which the save hook treats as "no pouch" and skips.
     */
    @Unique private class_1799 pelrotix$pouch = class_1799.field_8037;
    /**
     * The getter returns this map itself, so callers change quest state in place.
     */
    @Unique private final Map<String, PlayerQuestState> pelrotix$quests = new HashMap<>();
    @Unique private boolean pelrotix$interacted = false;

    @Override
    public class_1799 pelrotix$getPouch() {
        return pelrotix$pouch;
    }

    @Override
    public void pelrotix$setPouch(class_1799 stack) {
        this.pelrotix$pouch = stack;
    }

    @Override
    public Map<String, PlayerQuestState> pelrotix$getQuestStates() {
        return pelrotix$quests;
    }

    @Override
    public boolean pelrotix$hasInteracted() {
        return pelrotix$interacted;
    }

    @Override
    public void pelrotix$setInteracted(boolean interacted) {
        this.pelrotix$interacted = interacted;
    }

    @Inject(method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;",
            at = @At("HEAD"), cancellable = true)
    private void pelrotix$blockPouchDrop(class_1799 stack, boolean dropAround, boolean traceItem, CallbackInfoReturnable<class_1542> cir) {
        // Only drops with traceItem set are intercepted; empty pouches and other drops go ahead as
        // usual.
        if (traceItem && PouchItem.hasContents(stack)) {
            // put a filled pouch back into the inventory instead of dropping it
            ((class_1657) (Object) this).method_31548().method_7398(stack);
            // Setting the return value cancels the method, so no item entity is created and
            // callers receive null.
            cir.setReturnValue(null);
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void pelrotix$save(class_2487 tag, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        // An empty pouch writes no key, and loading then leaves the field as it is.
        if (!this.pelrotix$pouch.method_7960()) {
            tag.method_10566("PelroTixPouch", this.pelrotix$pouch.method_57358(self.method_56673()));
        }
        // Quests are always written, even when the map is empty.
        tag.method_10566("PelroTixQuests", QuestData.toTag(this));
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void pelrotix$load(class_2487 tag, CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;
        // A pouch is read only while the current one is empty, so a stack already set is not
        // replaced; a stack that fails to parse becomes the empty stack.
        if (this.pelrotix$pouch.method_7960() && tag.method_10545("PelroTixPouch")) {
            this.pelrotix$pouch = class_1799.method_57360(self.method_56673(), tag.method_10562("PelroTixPouch"))
                    .orElse(class_1799.field_8037);
        }
        // When the quests key is absent, the existing map is left unchanged.
        if (tag.method_10545("PelroTixQuests")) QuestData.fromTag(tag.method_10562("PelroTixQuests"), this);
    }
}
