/*
 * Drives the mod's blocks through a simulated game from GameTestBase. Each test places a block at
 * POS with an item and a yaw, uses it, checks the menu and screen that open, moves stacks by
 * shift-click and finally breaks the block to check the drops. clearSpot resets POS, the cell
 * above and the cell east, clears entities and puts the player two blocks south before every test,
 * so two-high and two-wide blocks start on empty ground. The helpers placed, facing and shiftIn
 * keep each test down to placement, one click path and its state assertions.
 */
package com.github.pelrotix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelrotix.block.ClosetBlock;
import com.github.pelrotix.block.DoubleWideBlock;
import com.github.pelrotix.block.LampBlock;
import com.github.pelrotix.block.ModBlocks;
import com.github.pelrotix.block.ShapedHorizontalBlock;
import com.github.pelrotix.block.entity.BerrelBlockEntity;
import com.github.pelrotix.block.entity.ClosetBlockEntity;
import com.github.pelrotix.block.entity.ToolboxBlockEntity;
import com.github.pelrotix.block.entity.WoodenCrateBlockEntity;
import com.github.pelrotix.client.gui.BerrelScreen;
import com.github.pelrotix.client.gui.LampScreen;
import com.github.pelrotix.client.gui.ToolboxScreen;
import com.github.pelrotix.client.gui.WoodenCrateScreen;
import com.github.pelrotix.inventory.BerrelMenu;
import com.github.pelrotix.inventory.ToolboxMenu;
import com.github.pelrotix.inventory.WoodenCrateMenu;
import com.github.pelrotix.item.ModItems;
import com.github.pelrotix.network.ModNetworking;
import com.github.pelrotix.network.SetLampLevelPayload;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_1707;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_357;
import net.minecraft.class_332;
import net.minecraft.class_3612;
import net.minecraft.class_465;
import net.minecraft.class_5455;
import net.minecraft.world.inventory.ClickType;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 18–24: the mod's blocks placed, used, filled and broken. */
class BlockJobsTest extends GameTestBase {
    static final class_2338 POS = new class_2338(3, 1, 3);

    @BeforeEach
    void clearSpot() {
        // These are POS plus the two cells the closet and the wooden crate extend into, so a
        // leftover half from an earlier test can't be in the way.
        for (class_2338 p : new class_2338[] {POS, POS.method_10084(), POS.method_10093(class_2350.field_11034)}) level.removeBlock(p);
        level.entities().clear();
        // Two blocks south of POS, within reach for use and for the lamp payloads; the lamp test
        // later moves the player far off.
        player.setPos(3.5, 1, 5.5);
    }

    private class_2680 placed(Supplier<class_1792> item, float yRot) {
        place(item, POS, yRot);
        // The state is read back from the level after placement, not taken from the placement
        // call.
        return level.method_8320(POS);
    }

    private class_2350 facing(class_2680 state) {
        return state.method_11654(class_2383.field_11177);
    }

    /** Puts {@code stack} in hotbar slot 0 and shift-clicks it into the open container. */
    private void shiftIn(class_1799 stack) {
        player.method_31548().method_5447(0, stack);
        // With AbstractStorageMenu's order, hotbar slot 0 sits at menu index size + 27, for
        // example 54 in WoodenCrateMenu.
        click(menuSlotOf(player.containerMenu, 0), ClickType.QUICK_MOVE);
    }

    @Test
    void toolboxFacesPlacementKeepsAndDropsItsContents() {
        class_2680 state = placed(ModItems.TOOLBOX_ITEM, 0);
        // The toolbox takes the player's own direction (invertPlacement); its box turns with it.
        assertEquals(class_2350.field_11035, facing(state));
        // Compares one coordinate of the first box with 4.5/16, which shows the shape was turned
        // along with the south facing.
        assertEquals(4.5 / 16, state.getShape(level, POS).boxes().get(0)[2], 1e-9);
        use(POS);
        ToolboxMenu menu = assertInstanceOf(ToolboxMenu.class, player.containerMenu);
        // 12 toolbox slots plus the 36 player slots.
        assertEquals(12 + 36, menu.field_7761.size());
        assertInstanceOf(ToolboxScreen.class, client.screen);
        shiftIn(stack(ModItems.GALLIUM, 5));
        player.closeContainer();

        ToolboxBlockEntity be = (ToolboxBlockEntity) level.method_8321(POS);
        // Saves to a tag and loads it into a fresh entity; the round trip must keep the 5 items in
        // slot 0.
        class_2487 tag = be.saveWithoutMetadata(class_5455.EMPTY);
        ToolboxBlockEntity copy = new ToolboxBlockEntity(POS, state);
        copy.loadWithComponents(tag, class_5455.EMPTY);
        assertEquals(5, copy.method_5438(0).method_7947());

        // Removing the block must drop the stored stack as an item.
        level.removeBlock(POS);
        assertEquals(5, droppedItems().get(0).method_7947());
    }

    @Test
    void sporFacesThePlayerAndIsWaterloggedInWater() {
        // Water goes in first, so the spor is placed into a water source and must pick up
        // WATERLOGGED.
        level.method_8652(POS, class_2246.WATER.method_9564(), 3);
        class_2680 state = placed(ModItems.SPOR_ITEM, 0);
        assertEquals(class_2350.field_11043, facing(state));
        assertTrue(state.method_11654(ShapedHorizontalBlock.WATERLOGGED));
        assertSame(class_3612.field_15910, level.method_8316(POS).method_15772());
        use(POS);
        // The spor opens the same 12-slot ToolboxMenu as the toolbox.
        assertEquals(12 + 36, assertInstanceOf(ToolboxMenu.class, player.containerMenu).field_7761.size());
    }

    @Test
    void closetStandsTwoHighAndOpensFromEitherHalf() {
        class_2680 lower = placed(ModItems.CLOSET_ITEM, 0);
        assertEquals(class_2756.field_12607, lower.method_11654(ClosetBlock.HALF));
        assertEquals(class_2756.field_12609, level.method_8320(POS.method_10084()).method_11654(ClosetBlock.HALF));
        // The upper half has no block entity, matching ClosetBlock.method_10123.
        assertNull(level.method_8321(POS.method_10084()));
        // Using the upper half still opens the lower half's container, through lowerPos.
        use(POS.method_10084());
        class_1707 menu = assertInstanceOf(class_1707.class, player.containerMenu);
        assertEquals(27 + 36, menu.field_7761.size());
        shiftIn(stack(ModItems.NUXTO, 9));
        // The shift-clicked stack lands in slot 0 of the entity at the lower cell.
        assertEquals(9, ((ClosetBlockEntity) level.method_8321(POS)).method_5438(0).method_7947());
        player.closeContainer();
        // Breaking only the upper half must clear the lower one and drop what it held, through
        // ClosetBlock.method_9536 on both halves.
        level.removeBlock(POS.method_10084());
        assertTrue(level.method_8320(POS).isAir());
        assertEquals(9, droppedItems().get(0).method_7947());
    }

    @Test
    void woodenCrateIsTwoWideWithItsSlotsInTheLeftHalf() {
        placed(ModItems.WOODEN_CRATE_ITEM, 0);
        // With the north facing from yaw 0, the RIGHT half lies clockwise, one block east.
        class_2338 right = POS.method_10093(class_2350.field_11034);
        assertEquals(DoubleWideBlock.Half.RIGHT, level.method_8320(right).method_11654(DoubleWideBlock.HALF));
        assertInstanceOf(WoodenCrateBlockEntity.class, level.method_8321(POS));
        assertNull(level.method_8321(right));
        // Using the RIGHT half must open the menu of the LEFT half's entity.
        use(right);
        WoodenCrateMenu menu = assertInstanceOf(WoodenCrateMenu.class, player.containerMenu);
        assertEquals(27 + 36, menu.field_7761.size());
        assertInstanceOf(WoodenCrateScreen.class, client.screen);
        shiftIn(stack(ModItems.CABEL, 4));
        player.closeContainer();
        // Breaking the RIGHT half must clear the LEFT one and drop its 4 items.
        level.removeBlock(right);
        assertTrue(level.method_8320(POS).isAir());
        assertEquals(4, droppedItems().get(0).method_7947());
    }

    @Test
    void berrelExchangesBucketsWithinItsLimits() {
        placed(ModItems.BERREL_ITEM, 0);
        use(POS);
        BerrelMenu menu = assertInstanceOf(BerrelMenu.class, player.containerMenu);
        BerrelBlockEntity be = (BerrelBlockEntity) level.method_8321(POS);
        // One water bucket adds 1000 to the level and leaves an empty bucket in output slot 1.
        shiftIn(new class_1799(class_1802.WATER_BUCKET));
        assertEquals(1000, be.getWaterLevel());
        assertTrue(be.method_5438(1).method_31574(class_1802.BUCKET));
        // Draining waits for a free output; taking the output lets the empty bucket drain.
        shiftIn(new class_1799(class_1802.BUCKET));
        assertEquals(1000, be.getWaterLevel());
        // Picking up slot 1 moves the bucket there onto the cursor and frees the output.
        click(1, ClickType.PICKUP);
        assertEquals(0, be.getWaterLevel());
        assertTrue(be.method_5438(1).method_31574(class_1802.WATER_BUCKET));
        // Clears the cursor stack from that pickup so it does not affect the later checks.
        menu.setCarried(class_1799.field_8037);
        // Filling stops at 16 collected empty buckets and at 8000 mB.
        be.method_5447(1, new class_1799(class_1802.BUCKET, 16));
        // With a full stack of 16 in the output, the water bucket in slot 0 is not emptied, so the
        // level stays 0.
        be.method_5447(0, new class_1799(class_1802.WATER_BUCKET));
        assertEquals(0, be.getWaterLevel());
        be.method_5447(1, class_1799.field_8037);
        // Clearing the output lets the waiting input drain, adding 1000.
        assertEquals(1000, be.getWaterLevel());
        // Runs until fillOneBucket returns false; the level ends at 8000.
        while (be.fillOneBucket()) { }
        assertEquals(8000, be.getWaterLevel());
        be.method_5447(1, class_1799.field_8037);
        be.method_5447(0, new class_1799(class_1802.WATER_BUCKET));
        // At 8000 a new water bucket stays in slot 0 and the level does not move.
        assertEquals(8000, be.getWaterLevel());
        assertTrue(be.method_5438(0).method_31574(class_1802.WATER_BUCKET));
        // Hoppers put buckets in from the top and take from the other faces.
        assertEquals(0, be.method_5494(class_2350.field_11036)[0]);
        assertEquals(1, be.method_5494(class_2350.field_11043)[0]);
        // The top face refuses a gallium stack.
        assertFalse(be.method_5492(0, stack(ModItems.GALLIUM, 1), class_2350.field_11036));
    }

    @Test
    void berrelScreenShowsTheSyncedLevel() {
        placed(ModItems.BERREL_ITEM, 0);
        use(POS);
        shiftIn(new class_1799(class_1802.WATER_BUCKET));
        shiftIn(new class_1799(class_1802.WATER_BUCKET));
        BerrelScreen screen = assertInstanceOf(BerrelScreen.class, client.screen);
        assertEquals(2000, screen.getMenu().getWaterLevel());
        // The panel is taken as 176 by 166 and centred; x and y are its top-left corner.
        int x = (screen.field_22789 - 176) / 2, y = (screen.field_22790 - 166) / 2;
        // Hovering at 90, 30 inside the panel must show the level as text.
        String shown = text(render(x + 90, y + 30));
        assertTrue(shown.contains("2000 / 8000 mB"), shown);
        class_332 g = render(0, 0);
        // 2000 of 8000 is a quarter of a 48 px gauge, which is 12 px, so the bar drawn in
        // 0xFF2196F3 starts at y + 19 + 48 - 12 = y + 55.
        assertTrue(g.drawn().stream().anyMatch(d -> d.color() == 0xFF2196F3 && d.y() == y + 19 + 48 - 12));
        // The base render draws the backdrop and the dark panel, once a frame.
        assertEquals(1, g.drawn().stream().filter(d -> d.kind().equals("gradient")).count(), g.toString());
        assertEquals(1, g.drawn().stream().filter(d -> d.color() == 0xFF1E1E1E).count(), g.toString());
    }

    @Test
    void lampScreenSliderSetsTheLevel() {
        placed(ModItems.LAMP_ITEM, 0);
        use(POS);
        LampScreen screen = assertInstanceOf(LampScreen.class, client.screen);
        // One backdrop, drawn under the title.
        List<String> drawn = render(0, 0).drawn().stream().map(d -> d.kind().equals("text") ? d.text() : d.kind()).toList();
        assertEquals(1, Collections.frequency(drawn, "gradient"), drawn.toString());
        // The gradient's index must come before the title's index, so the backdrop is drawn first.
        assertTrue(drawn.indexOf("gradient") < drawn.indexOf("Lamp"), drawn.toString());
        class_357 slider = (class_357) screen.children().get(0);
        // 12/15 on the slider must end as level 12; LIT is true at 12 and false at 0, and the
        // light emission equals the level.
        slider.setValue(12 / 15.0);
        class_2680 lamp = level.method_8320(POS);
        assertEquals(12, lamp.method_11654(LampBlock.LEVEL));
        assertTrue(lamp.method_11654(LampBlock.LIT));
        assertEquals(12, lamp.getLightEmission());
        slider.setValue(0);
        assertFalse(level.method_8320(POS).method_11654(LampBlock.LIT));
        assertEquals(0, level.method_8320(POS).getLightEmission());

        // 99 is above the property's range, and the stored level ends at 15.
        ModNetworking.sendToServer(new SetLampLevelPayload(POS, 99));
        assertEquals(15, level.method_8320(POS).method_11654(LampBlock.LEVEL));
        // Moved far away, the player sends 3, and the level must still stay 15.
        player.setPos(30, 1, 30);
        ModNetworking.sendToServer(new SetLampLevelPayload(POS, 3));
        assertEquals(15, level.method_8320(POS).method_11654(LampBlock.LEVEL));
    }

    @Test
    void lampLevelPayloadIgnoresOtherBlocks() {
        level.method_8652(POS, ModBlocks.TILE.get().method_9564(), 3);
        ModNetworking.sendToServer(new SetLampLevelPayload(POS, 5));
        // A block that is not a lamp must come back as the identical default state.
        assertSame(ModBlocks.TILE.get().method_9564(), level.method_8320(POS));
    }

    @Test
    void tileAndCardboardBoxArePlaced() {
        assertSame(ModBlocks.TILE.get(), placed(ModItems.TILE_ITEM, 0).method_26204());
        level.removeBlock(POS);
        // Yaw 90 must give an east-facing cardboard box.
        class_2680 box = placed(ModItems.CARDBOARD_BOX_ITEM, 90);
        assertSame(ModBlocks.CARDBOARD_BOX.get(), box.method_26204());
        assertEquals(class_2350.field_11034, facing(box));
    }

    @Test
    void containerScreensCloseWithTheInventoryKey() {
        placed(ModItems.TOOLBOX_ITEM, 0);
        use(POS);
        // The key press must be handled (true) and leave player.containerMenu back at
        // player.inventoryMenu.
        assertTrue(((class_465<?>) client.screen).method_25404(69, 0, 0));
        assertSame(player.inventoryMenu, player.containerMenu);
    }
}
