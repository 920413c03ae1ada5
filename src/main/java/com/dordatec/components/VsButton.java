/*
 * Builds a clickable VexView button from the named YAML file in the button folder and gives it a
 * click handler that reads the same loaded config on every click. When the button is clicked, the
 * handler first runs the checks listed in JudgeList, in that order, and stops at the first one
 * that fails after sending its message. If every check passes, it may add components built by the
 * sibling factories to the player's open GUI, remove buttons and slots by id, and dispatch the
 * configured commands. After that it may close the inventory. The file is read only once, when the
 * button is built, so later edits affect only buttons built afterwards.
 */
package com.dordatec.components;

import com.dordatec.main.Main;
import com.dordatec.timer.DTTextTimer;
import com.dordatec.vscomponents.VsSlot;

import java.io.File;
import java.util.List;

import lk.vexview.api.VexViewAPI;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.components.ButtonFunction;
import lk.vexview.gui.components.VexButton;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsButton {
    /**
     * Returns null after messaging the player when the file is missing; the scrolling list and
     * this handler's own ButtonList pass the result on without checking for null.
     */
    public static VexButton vb(Player player, String name) {
            // The name maps directly to a file, so the name shop resolves to shop.yml inside
            // Main.ButtonFolder.
            File file = new File(Main.ButtonFolder + "/" + name + ".yml");
            if (!file.exists()) {
                player.sendMessage("§c按钮文件" + name + "不存在!");
                return null;
            }
            // This config object is captured by the anonymous handler below, so every click uses
            // this snapshot rather than re-reading the file.
            FileConfiguration config = YamlConfiguration.loadConfiguration(file);
            // Id, Name, Url1 and Url2 are passed as strings and X, Y, Width and Height as ints; an
            // absent int key reads as 0.
            VexButton vb = new VexButton(config.getString("Id"), config.getString("Name"), config.getString("Url1")
                    , config.getString("Url2"), config.getInt("X"), config.getInt("Y"), config.getInt("Width")
                    , config.getInt("Height"), new ButtonFunction() {
                // The run parameter shadows the outer player, so every check, command and GUI
                // change below applies to the player who clicked, not the one the button was built
                // for.
                @Override
                public void run(Player player) {
                    // Any return inside this loop ends the whole click, so a failed check also
                    // skips adding and removing components, the commands and closing the
                    // inventory.
                    if (config.getBoolean("IsJudgeOpen")) {
                        // Here name is one JudgeList entry and is used as the section under Judge;
                        // its Type chooses the check, and a Type outside 1 to 5 matches none of
                        // the ifs, so that entry passes.
                        for (String name : config.getStringList("JudgeList")) {
                            // Type 1 compares two numbers: Left and Right are expanded with
                            // PlaceholderAPI for the player and then parsed as doubles; for
                            // example, a Left that expands to 12 with Right 10 and Symbol >=
                            // passes, while Symbol < fails and sends Msg with & turned into §.
                            if (config.getInt("Judge." + name + ".Type") == 1) {
                                String ss1 =
                                        config.getString("Judge." + name + ".Left");
                                String ss2 =
                                        config.getString("Judge." + name + ".Right");

                                String sss1 = PlaceholderAPI.setPlaceholders(player, ss1);
                                String sss2 = PlaceholderAPI.setPlaceholders(player, ss2);

                                // If either expanded side is not a number, the player is told to
                                // check this entry's placeholder and the click stops.
                                try {
                                    double left = Double.parseDouble(sss1);
                                    double right = Double.parseDouble(sss2);

                                    // Symbol is matched case-insensitively against <, <=, =, >=
                                    // and >; any other value stops the click with a message about
                                    // the operator.
                                    if (config.getString("Judge." + name + ".Symbol").equalsIgnoreCase("<")) {
                                        if (!(left < right)) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Symbol").equalsIgnoreCase("<=")) {
                                        if (!(left <= right)) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Symbol").equalsIgnoreCase("=")) {
                                        // The = check uses exact double equality, so 10 and 10.0
                                        // both parse to 10.0 and count as equal.
                                        if (!(left == right)) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Symbol").equalsIgnoreCase(">=")) {
                                        if (!(left >= right)) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Symbol").equalsIgnoreCase(">")) {
                                        if (!(left > right)) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else {
                                        player.sendMessage("§c请检查你这颗按钮配置文件的§a " + name + "栏代数符号 §c是否填写正确! ");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    player.sendMessage("§c请检查你这颗按钮配置文件的§a " + name + " 栏Papi变量 §c是否填写正确! ");
                                    return;
                                }
                            }
                            // Type 2 fails, sends Msg and stops the click when the player lacks
                            // the permission node named by Permission.
                            if (config.getInt("Judge." + name + ".Type") == 2) {
                                if (!player.hasPermission(config.getString("Judge." + name + ".Permission"))) {
                                    player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                    return;
                                }
                            }
                            // Type 3 compares two strings after placeholder expansion; equals
                            // ignores case but contains does not, so Left Steve against Right
                            // steve passes equals and fails contains; any other Type2 lets the
                            // entry pass.
                            if (config.getInt("Judge." + name + ".Type") == 3) {
                                String ss1 =
                                        config.getString("Judge." + name + ".LeftString");
                                String ss2 =
                                        config.getString("Judge." + name + ".RightString");
                                String sss1 = PlaceholderAPI.setPlaceholders(player, ss1);
                                String sss2 = PlaceholderAPI.setPlaceholders(player, ss2);
                                if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("equals")) {
                                    if (!(sss1.equalsIgnoreCase(sss2))) {
                                        player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                } else if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("contains")) {
                                    if (!sss1.contains(sss2)) {
                                        player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                }
                            }
                            // Type 4 reads a value from a separate YAML file, named by FileName,
                            // in the custom folder. The value is read at InfoPath with %player%
                            // replaced by the clicker's name, so Steve with InfoPath %player%.rank
                            // reads Steve.rank, and an absent value becomes the empty string. The
                            // click is blocked when that value equals Equals ignoring case,
                            // contains Contains, differs from NotEquals, or does not contain
                            // NotContains.
                            if (config.getInt("Judge." + name + ".Type") == 4) {
                                File CustomFile = new File(Main.Customfolder, "/" + config.getString("Judge." + name + ".FileName") + ".yml");
                                if (!CustomFile.exists()) {
                                    player.sendMessage("§c自定义文件" + config.getString("Judge." + name + ".FileName") + "不存在!");
                                    return;
                                }
                                FileConfiguration CF = YamlConfiguration.loadConfiguration(CustomFile);
                                // Any exception thrown while evaluating this type is caught and
                                // ignored, so the entry then counts as passed and the loop goes on
                                // to the next entry.
                                try {
                                    if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("equals")) {
                                        if (CF.getString
                                                (config.getString("Judge." + name + ".InfoPath")
                                                        .replace("%player%", player.getName()), "")
                                                .equalsIgnoreCase(config.getString("Judge." + name + ".Equals"))) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("contains")) {

                                        if (CF.getString(config.getString("Judge." + name + ".InfoPath")
                                                .replace("%player%", player.getName()), "")
                                                .contains(config.getString("Judge." + name + ".Contains"))) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("NotEquals")) {
                                        if (!CF.getString
                                                (config.getString("Judge." + name + ".InfoPath")
                                                        .replace("%player%", player.getName()), "")
                                                .equalsIgnoreCase(config.getString("Judge." + name + ".NotEquals"))) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    } else if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("NotContains")) {
                                        if (!CF.getString(config.getString("Judge." + name + ".InfoPath")
                                                .replace("%player%", player.getName()), "")
                                                .contains(config.getString("Judge." + name + ".NotContains"))) {
                                            player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // Type 5 works like Type 3, but the left side is the text typed into
                            // the field with the button-level TextFieldID in the player's
                            // currently open GUI, and only RightString is read from the entry.
                            if (config.getInt("Judge." + name + ".Type") == 5) {
                                String ss2 =
                                        config.getString("Judge." + name + ".RightString");
                                String fieldText = VexViewAPI.getPlayerCurrentGui(player).getVexGui().getTextField(config.getInt("TextFieldID")).getTypedText();

                                String sss1 = PlaceholderAPI.setPlaceholders(player, fieldText);
                                String sss2 = PlaceholderAPI.setPlaceholders(player, ss2);
                                if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("equals")) {
                                    if (!(sss1.equalsIgnoreCase(sss2))) {
                                        player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                } else if (config.getString("Judge." + name + ".Type2").equalsIgnoreCase("contains")) {
                                    if (!sss1.contains(sss2)) {
                                        player.sendMessage(config.getString("Judge." + name + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // Each listed name is built by the matching factory and added to the open GUI
                    // as a dynamic component, in this order: buttons, gif images, images, slots,
                    // texts; DTTextList names start a timer for the player instead of adding
                    // anything.
                    if (config.getBoolean("IsAddComponents")) {
                        OpenedVexGui vg = VexViewAPI.getPlayerCurrentGui(player);
                        List<String> GifImageList = config.getStringList("AddComponents.GifImageList");
                        List<String> ImageList = config.getStringList("AddComponents.ImageList");
                        List<String> SlotList = config.getStringList("AddComponents.SlotList");
                        List<String> TextList = config.getStringList("AddComponents.TextList");
                        List<String> ButtonList = config.getStringList("AddComponents.ButtonList");
                        List<String> DTTextList = config.getStringList("AddComponents.DTTextList");

                        if (ButtonList.size() != 0) {
                            for (String s1 : ButtonList) {
                                // This calls the method back, so a button can add further buttons,
                                // each with its own handler loaded from its own file.
                                vg.addDynamicComponent(VsButton.vb(player, s1));
                            }
                        }
                        if (GifImageList.size() != 0) {
                            for (String s1 : GifImageList) {
                                vg.addDynamicComponent(VsGifImage.vgi(player, s1));
                            }
                        }
                        if (ImageList.size() != 0) {
                            for (String s1 : ImageList) {

                                vg.addDynamicComponent(VsImage.vi(player, s1));
                            }
                        }
                        if (SlotList.size() != 0) {
                            for (String s1 : SlotList) {
                                // This VsSlot is the one imported from the vscomponents package,
                                // not the slot factory in this package.
                                vg.addDynamicComponent(VsSlot.vi(player, s1));
                            }
                        }
                        if (TextList.size() != 0) {
                            for (String s1 : TextList) {
                                vg.addDynamicComponent(VsText.vt(player, s1));
                            }
                        }
                        if (DTTextList.size() != 0) {
                            for (String s1 : DTTextList) {
                                DTTextTimer.time(player, s1);
                            }
                        }
                    }
                    // Button ids are strings and slot ids are integers, read with getIntegerList;
                    // each one is looked up in the open GUI's VexGui and then removed.
                    if (config.getBoolean("IsRemoveComponents")) {
                        OpenedVexGui vg = VexViewAPI.getPlayerCurrentGui(player);

                        List<String> ButtonIdList = config.getStringList("RemoveComponents.ButtonIdList");

                        List<Integer> SlotIdList = config.getIntegerList("RemoveComponents.SlotIdList");


                        if (ButtonIdList.size() != 0) {
                            for (String s1 : ButtonIdList) {
                                vg.removeDynamicComponent(vg.getVexGui().getButtonById(s1));
                            }
                        }
                        if (SlotIdList.size() != 0) {
                            for (int s1 : SlotIdList) {
                                vg.removeDynamicComponent(vg.getVexGui().getSlotById(s1));
                            }
                        }
                    }
                    // When UseTextField is true, the typed text replaces %FieldText% in each
                    // command. That substitution happens after PlaceholderAPI has expanded the
                    // command, so placeholders in the typed text are not expanded. Because
                    // %player% is replaced after that, a typed %player% still becomes the
                    // clicker's name.
                    if (config.getBoolean("UseTextField")) {
                        try {
                            String fieldText = VexViewAPI.getPlayerCurrentGui(player).getVexGui().getTextField(config.getInt("TextFieldID")).getTypedText();

                            // CommandType 1 dispatches commands as the player with operator
                            // rights, either the player's own rights or rights granted for the
                            // length of the loop; CommandType 0 uses the player's own permissions;
                            // any other value dispatches nothing.
                            if (config.getInt("CommandType") == 1) {
                                if (player.isOp()) {
                                    for (String ss : config.getStringList("Commands")) {
                                        String cmd =
                                                PlaceholderAPI.setPlaceholders(player, ss);
                                        Bukkit.dispatchCommand(player, cmd.
                                                replace("%FieldText%", fieldText)
                                                .replace("%player%", player.getName()));
                                    }
                                } else {
                                    // The typed text stays one argument of the commands run as operator
                                    if (fieldText.contains(" ")) {
                                        player.sendMessage("§c文本框的内容不能含有空格！");
                                        return;
                                    }
                                    player.setOp(true);
                                    // Temporary OP must be revoked even if a command fails
                                    try {
                                        for (String ss : config.getStringList("Commands")) {
                                            String cmd =
                                                    PlaceholderAPI.setPlaceholders(player, ss);
                                            Bukkit.dispatchCommand(player, cmd.
                                                    replace("%FieldText%", fieldText)
                                                    .replace("%player%", player.getName()));
                                        }
                                    } finally {
                                        player.setOp(false);
                                    }
                                }
                            } else if (config.getInt("CommandType") == 0) {
                                for (String ss : config.getStringList("Commands")) {
                                    String cmd =
                                            PlaceholderAPI.setPlaceholders(player, ss);
                                    Bukkit.dispatchCommand(player, cmd.
                                            replace("%FieldText%", fieldText)
                                            .replace("%player%", player.getName()));
                                }
                            }
                        } catch (NullPointerException e) {
                            // Any NullPointerException raised in the block above, for example
                            // while reading the field, is reported to the player as an empty text
                            // field, and the inventory is then left open.
                            player.sendMessage("§c文本框的内容为空！");
                            return;
                        }
                    } else {
                        // Without a text field, the same CommandType split applies, and only
                        // %player% is substituted after placeholder expansion.
                        if (config.getInt("CommandType") == 1) {
                            if (player.isOp()) {
                                for (String ss : config.getStringList("Commands")) {
                                    String cmd = PlaceholderAPI.setPlaceholders(player, ss);
                                    Bukkit.dispatchCommand(player, cmd.
                                            replace("%player%", player.getName()));
                                }
                            } else {
                                player.setOp(true);
                                // Temporary OP must be revoked even if a command fails
                                try {
                                    for (String ss : config.getStringList("Commands")) {
                                        String cmd =
                                                PlaceholderAPI.setPlaceholders(player, ss);
                                        Bukkit.dispatchCommand(player, cmd
                                                .replace("%player%", player.getName()));
                                    }
                                } finally {
                                    player.setOp(false);
                                }
                            }
                        } else if (config.getInt("CommandType") == 0) {
                            for (String ss : config.getStringList("Commands")) {
                                String cmd =
                                        PlaceholderAPI.setPlaceholders(player, ss);
                                Bukkit.dispatchCommand(player, cmd
                                        .replace("%player%", player.getName())
                                );
                            }
                        }
                    }

                    // The inventory is closed only after the commands have run, and only when no
                    // check failed and no earlier return was taken.
                    if (config.getBoolean("IsClose")) {
                        player.closeInventory();
                    }
                }
            });
            // The handler does not run here; it runs on each click of the returned button.
            return vb;
    }
}
