/*
 * Keeps a water level of up to 8000 mB next to a two-slot inventory, and turns buckets placed in
 * slot 0 into water or back into buckets. Each inventory change (remove, take or set) marks the
 * entity changed and then runs checkFluidExchange, which handles at most one bucket per call. The
 * level is saved together with the items. It is also exposed through dataAccess, which createMenu
 * hands to BerrelMenu. Automation sees slot 0 only from the top and slot 1 from every other side.
 */
package com.github.pelrotix.block.entity;

import com.github.pelrotix.inventory.BerrelMenu;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class BerrelBlockEntity extends class_2586 implements class_1278, class_3908 {
    /**
     * Both fill paths check this bound, so eight 1000 mB fills take an empty barrel to full.
     */
    public static final int MAX_LEVEL = 8000; // 8 buckets * 1000 mB

    // Slot 0: Input (Water Bucket or Empty Bucket)
    // Slot 1: Output (Result)
    private final class_2371<class_1799> items = class_2371.method_10213(2, class_1799.field_8037);

    /**
     * The bucket methods change this in 1000 mB steps, but loading and dataAccess write it
     * directly with no range check.
     */
    private int waterLevel = 0; // in mB
    /**
     * Re-entry guard for checkFluidExchange; the finally block resets it, so an exception cannot
     * leave it stuck true.
     */
    private boolean isUpdating = false;

    // ContainerData to sync water level to client
    private final class_3913 dataAccess = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Only index 0 carries data: any other index reads 0 and ignores writes, which matches
            // the count of 1 below.
            return index == 0 ? waterLevel : 0;
        }
        @Override
        public void method_17391(int index, int value) {
            if (index == 0) waterLevel = value;
        }
        @Override
        public int method_17389() {
            return 1;
        }
    };

    public BerrelBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BERREL.get(), pos, state);
    }

    public int getWaterLevel() {
        return waterLevel;
    }

    /**
     * Adds water only if the result stays within MAX_LEVEL; at 7500 mB, 7500 + 1000 = 8500 exceeds
     * 8000, so it returns false and changes nothing. Unlike checkFluidExchange, it touches no
     * slots.
     */
    public boolean fillOneBucket() {
        if (waterLevel + 1000 <= MAX_LEVEL) {
            waterLevel += 1000;
            method_5431();
            return true;
        }
        return false;
    }

    /**
     * Needs a full 1000 mB; at 800 mB it returns false and the level stays at 800.
     */
    public boolean drainOneBucket() {
        if (waterLevel >= 1000) {
            waterLevel -= 1000;
            method_5431();
            return true;
        }
        return false;
    }

    public class_3913 getDataAccess() {
        return dataAccess;
    }

    /**
     * Converts one bucket per call; if slot 0 still holds buckets afterwards, the next slot change
     * runs it again.
     */
    public void checkFluidExchange() {
        if (isUpdating) return;
        isUpdating = true;
        try {
            class_1799 input = this.items.get(0);
            class_1799 output = this.items.get(1);

            // 1. Fill from Bucket of Water (Input is Water Bucket)
            if (input.method_31574(class_1802.field_8705)) {
                // The same bound as fillOneBucket, written as level <= 7000, and the returned
                // empty bucket must fit in slot 1 (empty, or fewer than 16 there). Example: level
                // 7000 with 3 empty buckets in slot 1 becomes level 8000 with 4.
                if (this.waterLevel <= MAX_LEVEL - 1000 && (output.method_7960() || (output.method_31574(class_1802.field_8550) && output.method_7947() < 16))) {
                    this.waterLevel += 1000;
                    input.method_7934(1);
                    
                    if (output.method_7960()) {
                        this.items.set(1, new class_1799(class_1802.field_8550));
                    } else {
                        output.method_7933(1);
                    }
                    this.method_5431();
                }
            }
            // 2. Drain into Empty Bucket (Input is Empty Bucket)
            else if (input.method_31574(class_1802.field_8550)) {
                // Slot 1 must be fully empty because it is overwritten below with a single water
                // bucket.
                if (this.waterLevel >= 1000 && output.method_7960()) {
                    this.waterLevel -= 1000;
                    input.method_7934(1);
                    this.items.set(1, new class_1799(class_1802.field_8705));
                    this.method_5431();
                }
            }
        } finally {
            isUpdating = false;
        }
    }

    @Override
    public int method_5439() {
        return 2;
    }

    @Override
    public boolean method_5442() {
        // Checks only the two slots, so a barrel that holds water but no items reports empty.
        for (class_1799 stack : this.items) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Only a non-empty removal counts as a change; taking from slot 1 can free room, so a
        // bucket waiting in slot 0 is processed at once.
        class_1799 result = class_1262.method_5430(this.items, slot, amount);
        if (!result.method_7960()) {
            this.method_5431();
            this.checkFluidExchange();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(this.items, slot);
        if (!result.method_7960()) {
            this.method_5431();
            this.checkFluidExchange();
        }
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        this.items.set(slot, stack);
        // The stack is stored first and then trimmed in place, so the stored object ends at the
        // slot's maximum count.
        if (!stack.method_7960() && stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }
        // Runs even for an empty stack, so clearing slot 1 lets a pending bucket in slot 0
        // convert.
        this.method_5431();
        this.checkFluidExchange();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while this exact entity is still at its position and the player is within
        // squared distance 64 (8 blocks) of the block centre.
        return this.field_11863 != null && this.field_11863.method_8321(this.field_11867) == this &&
               player.method_5649(this.field_11867.method_10263() + 0.5,
                                this.field_11867.method_10264() + 0.5,
                                this.field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() {
        // Clears items only; the water level is kept.
        this.items.clear();
        this.method_5431();
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 provider) {
        super.method_11014(tag, provider);
        // Clearing first leaves slots that are missing from the tag empty instead of holding old
        // stacks; a missing WaterLevel key reads as 0.
        this.items.clear();
        class_1262.method_5429(tag, this.items, provider);
        this.waterLevel = tag.method_10550("WaterLevel");
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 provider) {
        super.method_11007(tag, provider);
        class_1262.method_5426(tag, this.items, provider);
        tag.method_10569("WaterLevel", this.waterLevel);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.pelrotix.berrel");
    }

    @Override
    @Nullable
    public class_1703 createMenu(int id, class_1661 playerInv, class_1657 player) {
        // The live dataAccess is passed, so the menu reads and writes waterLevel itself.
        return new BerrelMenu(id, playerInv, this, this.dataAccess);
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Top exposes the input slot (0), every other side the output slot (1)
        return side == class_2350.field_11036 ? new int[]{0} : new int[]{1};
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Can insert water bucket or empty bucket into slot 0
        return slot == 0 && (stack.method_31574(class_1802.field_8705) || stack.method_31574(class_1802.field_8550));
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Can extract from slot 1
        return slot == 1;
    }
}
