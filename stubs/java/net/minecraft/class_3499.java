// Stand-in for Minecraft 1.21.1 StructureTemplate (intermediary class_3499); plain, written from the mod's call sites.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class class_3499 {
    /** Runs every processor in order over every block info; a null result drops the block. */
    public static List<class_3501> processBlockInfos(class_4538 level, class_2338 seedPos, class_2338 pos, class_3492 settings,
                                                     List<class_3501> infos, List<class_3491> processors) {
        List<class_3501> result = new ArrayList<>();
        for (class_3501 rawInfo : infos) {
            class_3501 info = rawInfo;
            for (int i = 0; i < processors.size() && info != null; i++) {
                // Positions stay untransformed; Minecraft moves each info by the settings' offset,
                // mirror and rotation first.
                info = processors.get(i).method_15110(level, seedPos, pos, rawInfo, info, settings);
            }
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    public record class_3501(class_2338 comp_1341, class_2680 comp_1342, @Nullable class_2487 comp_1343) {
    }
}
