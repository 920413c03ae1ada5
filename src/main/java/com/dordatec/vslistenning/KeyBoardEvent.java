/*
 * Runs a configured button action when a player presses a key while a VexView GUI is open.
 * KeyBoardCfg maps each GUI name in GuiKeyList to a key ID and a button file, and the GUI name
 * stored for the player in GUIOpendCfg picks the entry. The button YAML is then processed in a
 * fixed order: judges that can cancel everything, dynamic components to add, then ones to remove,
 * then commands that can use the GUI's text field value, and finally an optional close. The
 * per-player flag in the runtime config and the GUIOpendCfg entry are cleared by the close and
 * download-failure listeners.
 */
package com.dordatec.vslistenning;

import com.dordatec.components.VsButton;
import com.dordatec.components.VsGifImage;
import com.dordatec.components.VsImage;
import com.dordatec.components.VsText;
import com.dordatec.main.Main;
import com.dordatec.vscomponents.VsSlot;

import java.io.File;
import java.util.List;

import lk.vexview.api.VexViewAPI;
import lk.vexview.event.KeyBoardPressEvent;
import lk.vexview.gui.OpenedVexGui;
import lk.vexview.gui.components.VexTextField;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class KeyBoardEvent implements Listener {
    @EventHandler
    public void onKeyPress(KeyBoardPressEvent e) {
        Player p=e.getPlayer();
        // Switch turns all key handling off at once.
        if(!Main.KeyBoardCfg.getBoolean("Switch"))return;
        // The player's name is the key of a boolean in the runtime config; a missing key reads as
        // false, so the player is ignored until something sets it to true.
        if(!Main.getRuntime().getConfig().getBoolean(e.getPlayer().getName()))return;
        for (String guiName:Main.KeyBoardCfg.getStringList("GuiKeyList")) {
            // Only entries whose name equals the player's open GUI, ignoring case, go on; a
            // matching name with the wrong key just moves on to the next entry.
            if (!Main.GUIOpendCfg.getString(e.getPlayer().getName()).equalsIgnoreCase(guiName))continue;
            // Keys are compared as integer codes, so KeyCfg.<gui>.ID must hold the code VexView
            // reports.
            if(e.getKey()==Main.KeyBoardCfg.getInt("KeyCfg."+guiName+".ID")){
                String ss = Main.KeyBoardCfg.getString("KeyCfg." + guiName + ".ButtonFile");
                // ButtonFile names a file without its extension: "shop" resolves to
                // ButtonFolder/shop.yml.
                File file = new File(Main.ButtonFolder + "/" + ss + ".yml");
                if (!file.exists()) {
                    e.getPlayer().sendMessage("§c按钮文件" + ss + "不存在!");
                    return;
                }
                // The button file is read again on every matching key press, so edits to it apply
                // without a reload.
                FileConfiguration VB = YamlConfiguration.loadConfiguration(file);
                // Judges run in JudgeList order, and the first one that fails sends its Msg and
                // returns, so no components change and no command runs.
                if (VB.getBoolean("IsJudgeOpen")) {
                    for (String s : VB.getStringList("JudgeList")) {
                        // Type 1 compares two integers after PlaceholderAPI fills in Left and
                        // Right.
                        if (VB.getInt("Judge." + s + ".Type") == 1) {
                            String ss1 = VB.getString("Judge." + s + ".Left");
                            String ss2 = VB.getString("Judge." + s + ".Right");
                            String sss1 = PlaceholderAPI.setPlaceholders(p, ss1);
                            String sss2 = PlaceholderAPI.setPlaceholders(p, ss2);
                            //Judge

                            try {
                                // Both sides must parse as plain integers; a value such as "3.5"
                                // or an unfilled placeholder throws and leads to the message in
                                // the catch below.
                                int left = Integer.parseInt(sss1);
                                int right = Integer.parseInt(sss2);

                                // Symbol states the condition that must hold: with "<", Left 5 and
                                // Right 10 passes because 5 >= 10 is false, while Left 10 and
                                // Right 10 fails.
                                if (VB.getString("Judge." + s + ".Symbol").equalsIgnoreCase("<")) {
                                    if (left >= right) {
                                        // Turning & into § applies the Minecraft colour codes in
                                        // the configured message, so "&cNo" is shown as red "No".
                                        p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                } else if (VB.getString("Judge." + s + ".Symbol").equalsIgnoreCase("<=")) {
                                    if (left > right) {
                                        p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                } else if (VB.getString("Judge." + s + ".Symbol").equalsIgnoreCase("=")) {
                                    if (left != right) {
                                        p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                } else if (VB.getString("Judge." + s + ".Symbol").equalsIgnoreCase(">=")) {
                                    if (left < right) {
                                        p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                        return;
                                    }
                                } else {
                                    // Any symbol other than <, <=, =, >= or > stops the action
                                    // with a configuration message.
                                    if (VB.getString("Judge." + s + ".Symbol").equalsIgnoreCase(">")) {
                                        if (left <= right) {
                                            p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                            return;
                                        }
                                    }else {
                                        p.sendMessage("§c请检查你这颗按钮配置文件的§a "+s+"栏代数符号 §c是否填写正确! ");
                                        return;
                                    }
                                }
                            } catch (NumberFormatException exception) {
                                p.sendMessage("§c请检查你这颗按钮配置文件的§a "+s+"栏Papi变量 §c是否填写正确! ");
                                return;
                            }
                        }
                        // Type 2 passes only if the player has the permission node named in
                        // Permission.
                        if (VB.getInt("Judge." + s + ".Type") == 2) {
                            if (!p.hasPermission(VB.getString("Judge." + s + ".Permission"))) {
                                p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                return;
                            }
                        }
                        // Type 3 compares two placeholder-filled strings: "equals" ignores case,
                        // "contains" is case-sensitive, and any other Type2 lets the judge pass.
                        if (VB.getInt("Judge." + s + ".Type") == 3) {
                            String ss1 = VB.getString("Judge." + s + ".LeftString");
                            String ss2 = VB.getString("Judge." + s + ".RightString");
                            String sss1 = PlaceholderAPI.setPlaceholders(p, ss1);
                            String sss2 = PlaceholderAPI.setPlaceholders(p, ss2);
                            //Judge
                            if (VB.getString("Judge." + s + ".Type2").equalsIgnoreCase("equals")) {
                                if (!sss1.equalsIgnoreCase(sss2)) {
                                    p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                    return;
                                }
                            } else if (VB.getString("Judge." + s + ".Type2").equalsIgnoreCase("contains")) {
                                if (!sss1.contains(sss2)) {
                                    p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                    return;
                                }
                            }
                        }
                        if (VB.getInt("Judge." + s + ".Type") == 4) {
                            // Type 4 reads a YAML file from Customfolder named by FileName, again
                            // without its extension.
                            File CustomFile = new File(Main.Customfolder, "/" + VB.getString("Judge." + s + ".FileName") + ".yml");
                            if (!CustomFile.exists()) {
                                e.getPlayer().sendMessage("§c自定义文件" + VB.getString("Judge." + s + ".FileName") + "不存在!");
                                return;
                            }
                            FileConfiguration CF = YamlConfiguration.loadConfiguration(CustomFile);
                            if (VB.getString("Judge." + s + ".Type2").equalsIgnoreCase("equals")) {
                                // In InfoPath, %player% becomes the player's name, so
                                // "Ranks.%player%" for a player named Steve reads Ranks.Steve; a
                                // missing value counts as an empty string.
                                if (!CF.getString(VB.getString("Judge." + s + ".InfoPath").replace("%player%", p.getName()), "").equalsIgnoreCase(VB.getString("Judge." + s + ".Equals"))) {
                                    p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                    return;
                                }
                            } else if (VB.getString("Judge." + s + ".Type2").equalsIgnoreCase("contains")) {
                                // Unlike equals above, contains here is case-sensitive.
                                if (!CF.getString(VB.getString("Judge." + s + ".InfoPath").replace("%player%", p.getName()), "").contains(VB.getString("Judge." + s + ".Contains"))) {
                                    p.sendMessage(VB.getString("Judge." + s + ".Msg").replace("&", "§"));
                                    return;
                                }
                            }
                        }
                    }
                }
                        // Reached only after every judge has passed, or when IsJudgeOpen is false.
                        if (VB.getBoolean("IsAddComponents")) {
                            // Components are added to the GUI the player has open at this moment.
                            OpenedVexGui vg = VexViewAPI.getPlayerCurrentGui(p);
                            List<String> GifImageList = VB.getStringList("AddComponents.GifImageList");
                            List<String> ImageList = VB.getStringList("AddComponents.ImageList");
                            List<String> SlotList = VB.getStringList("AddComponents.SlotList");
                            List<String> TextList = VB.getStringList("AddComponents.TextList");
                            List<String> ButtonList = VB.getStringList("AddComponents.ButtonList");

                            if (ButtonList.size() != 0) {
                                for (String s1 : ButtonList) {
                                    // Each listed name is passed with the player to VsButton.vb,
                                    // and the result is added as a dynamic component; the gif,
                                    // image, slot and text lists below follow the same pattern
                                    // with their own classes.
                                    vg.addDynamicComponent(VsButton.vb(p, s1));
                                }
                            }
                            //Gif
                            if (GifImageList.size() != 0) {
                                for (String s1 : GifImageList) {
                                    vg.addDynamicComponent(VsGifImage.vgi(p, s1));
                                }
                            }
                            //Image
                            if (ImageList.size() != 0) {
                                for (String s1 : ImageList) {
                                    vg.addDynamicComponent(VsImage.vi(p, s1));
                                }
                            }
                            //Slot
                            if (SlotList.size() != 0) {
                                for (String s1 : SlotList) {
                                    vg.addDynamicComponent(VsSlot.vi(p, s1));
                                }
                            }
                            //Text

                            if (TextList.size() != 0) {
                                for (String s1 : TextList) {
                                    vg.addDynamicComponent(VsText.vt(p, s1));
                                }

                            }
                        }
                        // Removal runs after adding, so a button file that lists the same name in
                        // both sections applies the removal last.
                        if (VB.getBoolean("IsRemoveComponents")) {
                            OpenedVexGui vg = VexViewAPI.getPlayerCurrentGui(p);
                            List<String> GifImageList = VB.getStringList("RemoveComponents.GifImageList");
                            List<String> ImageList = VB.getStringList("RemoveComponents.ImageList");
                            List<String> SlotList = VB.getStringList("RemoveComponents.SlotList");
                            List<String> TextList = VB.getStringList("RemoveComponents.TextList");
                            List<String> ButtonList = VB.getStringList("RemoveComponents.ButtonList");
                            if (ButtonList.size() != 0) {
                                for (String s1 : ButtonList) {
                                    vg.removeDynamicComponent(VsButton.vb(p, s1));
                                }
                            }
                            //Gif
                            if (GifImageList.size() != 0) {
                                for (String s1 : GifImageList) {
                                    vg.removeDynamicComponent(VsGifImage.vgi(p, s1));
                                }
                            }
                            //Image
                            if (ImageList.size() != 0) {
                                for (String s1 : ImageList) {
                                    vg.removeDynamicComponent(VsImage.vi(p, s1));
                                }
                            }
                            //Slot
                            if (SlotList.size() != 0) {
                                for (String s1 : SlotList) {
                                    vg.removeDynamicComponent(VsSlot.vi(p, s1));
                                }
                            }
                            //Text
                            if (TextList.size() != 0) {
                                for (String s1 : TextList) {
                                    vg.removeDynamicComponent(VsText.vt(p, s1));
                                }
                            }
                        }
                        // TextFieldID selects the field in the current GUI; a missing key reads as
                        // 0, and when no field is found the text is empty.
                        VexTextField field = VexViewAPI.getPlayerCurrentGui(p).getVexGui().getTextField(VB.getInt("TextFieldID"));
                        String fieldText = field == null ? "" : field.getTypedText();
                        // CommandType 1 runs every command with operator rights; players who are
                        // already operators run them directly.
                        if (VB.getInt("CommandType") == 1) {
                            if (p.isOp()) {
                                for (String ss5 : VB.getStringList("Commands")) {
                                    String cmd = PlaceholderAPI.setPlaceholders(p, ss5);
                                    // PlaceholderAPI fills the command first, then %FieldText% and
                                    // %player% are replaced: "give %player% %FieldText%" with
                                    // typed "diamond" for Steve becomes "give Steve diamond".
                                    Bukkit.dispatchCommand(p, cmd.replace("%FieldText%", fieldText).replace("%player%", p.getName()));
                                }
                            } else {
                                // The typed text stays one argument of the commands run as operator
                                if (fieldText.contains(" ")) {
                                    p.sendMessage("§c文本框的内容不能含有空格！");
                                    return;
                                }
                                // Operator rights last only for this loop; the finally block takes
                                // them away again even if a command throws.
                                p.setOp(true);
                                try {
                                for (String ss5 : VB.getStringList("Commands")) {
                                    String cmd = PlaceholderAPI.setPlaceholders(p, ss5);
                                    Bukkit.dispatchCommand(p, cmd.replace("%FieldText%", fieldText).replace("%player%", p.getName()));
                                }
                                } finally {
                                p.setOp(false);
                                }
                            }

                        } else if (VB.getInt("CommandType") == 0) {
                            for (String ss5 : VB.getStringList("Commands")) {
                                String cmd = PlaceholderAPI.setPlaceholders(p, ss5);
                                Bukkit.dispatchCommand(p, cmd.replace("%FieldText%", fieldText).replace("%player%", p.getName()));
                            }
                        }
                        // isClose is set per GUI entry in KeyBoardCfg, not in the button file.
                        if(Main.KeyBoardCfg.getBoolean("KeyCfg."+guiName+".isClose")){
                            e.getPlayer().closeInventory();
                            return;
                        }
                        // Returning here handles at most one matching entry per key press, even if
                        // GuiKeyList names the same GUI twice.
                        return;
            }

        }
    }
}
