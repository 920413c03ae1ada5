/*
 * Assembles a VexView GUI for one player from the YAML file named after it in the GUI folder. It
 * first sets the player's flag in the plugin's runtime config to true. It then builds the VexGui
 * background from Url, X, Y, Width and Height and adds the components listed by name, each built
 * by a builder class from its own file. Dynamic texts are not added here: each name in DTTextList
 * starts a DTTextTimer, which later edits whatever GUI the player has open.
 */
package com.dordatec.vsgui;

import com.dordatec.components.VsButton;
import com.dordatec.components.VsGifImage;
import com.dordatec.components.VsImage;
import com.dordatec.components.VsScrolling;
import com.dordatec.components.VsText;
import com.dordatec.components.VsTextField;
import com.dordatec.main.Main;
import com.dordatec.timer.DTTextTimer;
import com.dordatec.vscomponents.VsSlot;

import java.io.File;
import java.util.List;

import lk.vexview.gui.VexGui;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class VsGui {
    public static VexGui MainGui(Player p,String name){
        File file = new File(Main.GuiFolder+"/"+name+".yml");
        if(!file.exists()){
            p.sendMessage("§cGui读取文件 §a"+name+" §c不存在!");
            return null;
        }
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        // marks the player's GUI as open; the dynamic text timers stop once this flag is false
        Main.getRuntime().getConfig().set(p.getName(),true);
        // Saving before reloading writes the flag to disk, so the reload reads it back instead of
        // dropping it.
        Main.getRuntime().saveConfig();
        Main.getRuntime().reloadConfig();

        String url = config.getString("Url");
        int x = config.getInt("X");
        int y = config.getInt("Y");
        int Width = config.getInt("Width");
        int Height = config.getInt("Height");
        VexGui vgi = new VexGui(url,x,y,Width,Height);
        List<String> GifImageList = config.getStringList("GifImageList");
        List<String> ImageList = config.getStringList("ImageList");
        List<String> SlotList = config.getStringList("SlotList");
        List<String> TextList = config.getStringList("TextList");
        List<String> TextFieldList = config.getStringList("TextFieldList");
        List<String> DTTextList = config.getStringList("DTTextList");
        List<String> ButtonList = config.getStringList("ButtonList");

        // The scrolling component is added only when VsGundongSwitch is true, built from the file
        // named by VsGundong.
        if(config.getBoolean("VsGundongSwitch"))
            vgi.addComponent(VsScrolling.vsl(p,config.getString("VsGundong")));

        if(ButtonList.size() != 0)
            for(String item : ButtonList)
                vgi.addComponent(VsButton.vb(p,item));
        if(GifImageList.size() != 0)
            for(String item : GifImageList)
                vgi.addComponent(VsGifImage.vgi(p,item));
        if(ImageList.size() != 0)
            for(String item : ImageList)
                vgi.addComponent(VsImage.vi(p,item));
        if(SlotList.size() != 0)
            for(String item : SlotList)
                vgi.addComponent(VsSlot.vi(p,item));
        if(TextList.size() != 0)
            for(String item : TextList)
                vgi.addComponent(VsText.vt(p,item));
        if(TextFieldList.size() != 0)
            for(String item : TextFieldList)
                vgi.addComponent(VsTextField.vt(p,item));
        // Timers start before this GUI is returned. Each timer's first tick only advances its
        // index, so the first dynamic text arrives one Cooldown period later, in whatever GUI the
        // player then has open.
        if(DTTextList.size() != 0)
            for(String item : DTTextList)
                DTTextTimer.time(p,item);

        return vgi;
    }
}
