// Stand-in for Minecraft 1.21.1 CreativeModeTab (intermediary class_1761); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 displayItems;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 displayItems) {
        this.displayName = displayName;
        this.icon = icon;
        this.displayItems = displayItems;
    }

    /**
     * Row and column are dropped here, while Minecraft's builder keeps them to place the tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIconItem() {
        // The supplier runs on every call, unlike Minecraft, which caches the icon after the first
        // call.
        return icon.get();
    }

    /** Runs the display-items generator and returns the accepted stacks in order. */
    public List<class_1799> buildContents() {
        List<class_1799> contents = new ArrayList<>();
        // Every stack is kept, repeats and counts other than one included, while Minecraft's tab
        // output throws on either.
        displayItems.accept(new class_8128(), contents::add);
        return contents;
    }

    /** CreativeModeTab.Builder. */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> icon = () -> class_1799.field_8037;
        private class_7914 displayItems = (parameters, output) -> { };

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, displayItems);
        }
    }

    /** CreativeModeTab.Row. */
    public enum class_7915 {
        field_41049
    }

    /** CreativeModeTab.Output: receives the tab's stacks. */
    public interface class_7704 {
        void accept(class_1799 stack);

        default void method_45421(class_1935 item) {
            accept(new class_1799(item));
        }
    }

    /** CreativeModeTab.DisplayItemsGenerator. */
    public interface class_7914 {
        void accept(class_8128 parameters, class_7704 output);
    }

    /** CreativeModeTab.ItemDisplayParameters; the stand-in has none to give. */
    public static final class class_8128 {
    }
}
