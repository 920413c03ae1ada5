/*
 * Plugin entry point: on enable it creates the data folder tree and several YAML files, loads them
 * into shared static configurations, registers the listeners and the VS command, and hooks
 * placeholders when PlaceholderAPI is present. Other classes read these static File and
 * FileConfiguration fields directly and reach the plugin through getRuntime or getInstance, so all
 * of them are null until onEnable has run. Listeners and Reload reload the same configuration
 * objects in place, so references held elsewhere stay current.
 */
package com.dordatec.main;

import com.dordatec.cmd.Cmd;
import com.dordatec.listenning.GuiDownloadFailedEvent;
import com.dordatec.listenning.KeyBoardEvent;
import com.dordatec.listenning.MoveEvent;
import com.dordatec.listenning.VerificationEvent;
import com.dordatec.listenning.VsGuiClosedEvent;
import com.dordatec.listenning.VsGuiFailedEvent;
import com.dordatec.papi.PAPI;

import java.io.File;
import java.io.IOException;

import lk.vexview.api.VexViewAPI;

import net.milkbowl.vault.economy.Economy;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	/**
	 * Set at the start of onEnable; getRuntime and getInstance throw IllegalStateException while
	 * these are still null.
	 */
	private static JavaPlugin plugin;
	private static Main instance;
	public static Economy economy;
	public static PlayerPoints points;
	public static File folder;  //装读取yml的文件夹
	public static File Customfolder; //CustomFile文件夹
	public static File Components; //VexView组件文件夹 
	public static File TextFolder; //VsText文件夹
	public static File RandomGuiFolder; //随机Gui文件夹
	public static File DTTextFolder; //VsDTText文件夹
	public static File SlotFolder; //VsSlot文件夹
	public static File ImageFolder; //VsImage文件夹
	public static File GifImageFolder; //VsGifImage文件夹
	public static File CheckBoxFolder; //VsCheckBox文件夹
	public static File ButtonFolder; //VsButton文件夹
	public static File TextFieldFolder; //VsTextField文件夹
	public static File GuiFolder; //VsGui文件夹
	public static File PlayerPotion;
	public static File Verification; //登录Gui文件
	public static File PAPI;//PAPI 文件
	/**
	 * YAML file keyed by player name; the GUI close and download-failure listeners remove a
	 * player's key and save it back here.
	 */
	public static File GUIOpend;
	public static File KeyBoard;
	public static File GundongFolder;//VsGundong文件夹
	public static FileConfiguration PlayerPotionCfg;
	public static FileConfiguration VerificationCfg;//登录文件
	public static FileConfiguration PAPICfg;//PAPI文件
	public static FileConfiguration GUIOpendCfg;
	public static FileConfiguration KeyBoardCfg;
	
	public void onEnable() {
		plugin = this;
		instance = this;
		// Writes the bundled config.yml only when none exists, so existing settings are kept.
		this.saveDefaultConfig();
		// Each folder is made with mkdirs only when missing, so restarts leave existing content
		// alone.
		folder = new File(getDataFolder(),"/VexViewAPI");
		if(!folder.exists()) {
			folder.mkdirs();
		}
		RandomGuiFolder = new File(getDataFolder(),"/RandomGui");
		if(!RandomGuiFolder.exists()) {
			RandomGuiFolder.mkdirs();
		}
		Customfolder = new File(getDataFolder(),"/CustomFile");
		if(!Customfolder.exists()) {
			Customfolder.mkdirs();
		}
		// Components is assigned before the component folders because their File objects are built
		// from it.
		Components = new File(getDataFolder(),"/VsComponents");
		if(!Components.exists()) {
			Components.mkdirs();
		}
		TextFolder = new File(Components,"/VsText");
		if(!TextFolder.exists()) {
			TextFolder.mkdirs();
		}
		TextFieldFolder = new File(Components,"/VsTextField");
		if(!TextFieldFolder.exists()) {
			TextFieldFolder.mkdirs();
		}
		DTTextFolder = new File(Components,"/VsDTText");
		if(!DTTextFolder.exists()) {
			DTTextFolder.mkdirs();
		}
		SlotFolder = new File(Components,"/VsSlot");
		if(!SlotFolder.exists()) {
			SlotFolder.mkdirs();
		}
		GundongFolder = new File(Components,"/VsGundong");
		if(!GundongFolder.exists()) {
			GundongFolder.mkdirs();
		}
		ImageFolder = new File(Components,"/VsImage");
		if(!ImageFolder.exists()) {
			ImageFolder.mkdirs();
		}
		
		GifImageFolder = new File(Components,"/VsGifImage");
		if(!GifImageFolder.exists()) {
			GifImageFolder.mkdirs();
		}
		
		CheckBoxFolder = new File(Components,"/VsCheckBox");
		if(!CheckBoxFolder.exists()) {CheckBoxFolder.mkdirs();}
		ButtonFolder = new File(Components,"/VsButton");
		if(!ButtonFolder.exists()) {
			ButtonFolder.mkdirs();
		}
		GuiFolder = new File(getDataFolder(),"/VsGui");
		if(!GuiFolder.exists()) {
			GuiFolder.mkdirs();
		}
		// PlayerPotion.yml sits inside the VexViewAPI folder made above; a failed createNewFile is
		// only printed and loading still goes ahead.
		PlayerPotion = new File(folder,"PlayerPotion.yml");
		if(!PlayerPotion.exists()) {
			try {
				PlayerPotion.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// CreatPAPI.yml is not created here; when it is absent, loadConfiguration gives an empty
		// configuration, so PAPIList is empty and every placeholder request falls through to the
		// last return in PAPI.
		PAPI = new File(getDataFolder(),"CreatPAPI.yml");
		Verification = new File(getDataFolder(),"LoginGui.yml");
		if(!Verification.exists()) {
			try {
				Verification.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		GUIOpend = new File(getDataFolder(),"Guiopend.yml");
		if(!GUIOpend.exists()) {
			try {
				GUIOpend.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		KeyBoard = new File(getDataFolder(),"KeyBoard.yml");
		if(!KeyBoard.exists()) {
			try {
				KeyBoard.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Loading runs after every file above exists; these objects are the ones the listeners and
		// Reload later reload in place.
		PlayerPotionCfg = YamlConfiguration.loadConfiguration(PlayerPotion);
		VerificationCfg =  YamlConfiguration.loadConfiguration(Verification);
		PAPICfg = YamlConfiguration.loadConfiguration(PAPI);
		GUIOpendCfg = YamlConfiguration.loadConfiguration(GUIOpend);
		KeyBoardCfg = YamlConfiguration.loadConfiguration(KeyBoard);
		
		// Registered after the configurations are loaded, since the handlers use them as soon as
		// an event fires.
		Bukkit.getPluginManager().registerEvents(new VsGuiFailedEvent(), this);
		Bukkit.getPluginManager().registerEvents(new VsGuiClosedEvent(), this);
		Bukkit.getPluginManager().registerEvents(new GuiDownloadFailedEvent(), this);
		Bukkit.getPluginManager().registerEvents(new KeyBoardEvent(), this);
		Bukkit.getPluginManager().registerEvents(new VerificationEvent(), this);
		Bukkit.getPluginManager().registerEvents(new MoveEvent(), this);
		// VS must be declared in plugin.yml, otherwise getPluginCommand returns null and
		// setExecutor throws.
		Bukkit.getPluginCommand("VS").setExecutor(new Cmd());
		// The expansion is registered only when PlaceholderAPI is enabled, since PAPI extends its
		// expansion class; otherwise a warning goes to the console.
		if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            this.getServer().getConsoleSender().sendMessage("§bPlaceholderAPI插件      §a已经成功兼容！");
            new PAPI().register();
		}else {
		     this.getServer().getConsoleSender().sendMessage("§e未找到PlaceholderAIP插件     §a可能部分功能无法使用！");
		}
		// A substring check on the VexView version only picks which console message is printed;
		// loading continues either way.
		if(VexViewAPI.getVexView().getVersion().contains("2.6.10")) {
			getServer().getConsoleSender().sendMessage("§b成功载入 §aVexScript！");
			getServer().getConsoleSender().sendMessage("§b当前版本是： §eV1.4");
			getServer().getConsoleSender().sendMessage("§bVexView版本为 §e2.6.10§b ，可以正常使用！");
		}
		else {
			getServer().getConsoleSender().sendMessage("§cVexView版本不是2.6.10，可能无法正常使用！");
		}
	}
	
	/**
	 * Returns the plugin typed as JavaPlugin; called before onEnable it throws
	 * IllegalStateException with no message.
	 */
	public static JavaPlugin getRuntime() {
		if (plugin != null) {
			return plugin;
		}
		throw new IllegalStateException();	
			
	}
	public static Main getInstance() {
		if (instance != null) {
			return instance;
		}
		throw new IllegalStateException();	
			
	}
	
}
