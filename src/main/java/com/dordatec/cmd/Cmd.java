/*
 * Handles the /VS command. With no arguments it prints help to any sender. Otherwise, for senders
 * holding VexScript.*, it dispatches on the first argument to open GUIs, edit YAML files in the
 * custom folder, roll a random GUI, send text and image HUDs, apply custom potions or reload.
 * Per-call files are loaded fresh from disk, edited, then saved and reloaded. Shared
 * configurations held in Main are written back to their own files the same way. Matched
 * subcommands return true, except PlayerPotion with too few arguments.
 */
package com.dordatec.cmd;

import com.dordatec.main.Main;
import com.dordatec.main.Reload;
import com.dordatec.show.VsHUD;
import com.dordatec.show.VsTextHUD;
import com.dordatec.vsgui.VsGui;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lk.vexview.api.VexViewAPI;
import lk.vexview.potions.VexPotion;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps no state of its own; every subcommand works on static folders and configurations held in
 * Main.
 */
public class Cmd implements CommandExecutor {
	
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("VS")) {
			// The help list is printed before the permission check, so any sender can see it.
			if(args.length==0) {
				sender.sendMessage("§e===================§bVexScript§e=======================");
				sender.sendMessage("§a/VS open [玩家名] [Gui文件名] "
						+ "     §6为玩家打开一个你自己定义的GUI");
				sender.sendMessage("§a/VS CustomFileAdd [文件名] [路径代码] [数值]"
						+ "      §6为你的自定义文件路径增加数值，%player%为玩家名字");
				sender.sendMessage("§a/VS CustomFileSet [文件名] [路径代码] [内容]"
						+ "      §6为你的自定义文件路径添加内容，%player%为玩家名字");
				sender.sendMessage("§a/VS OpenRandomGui [随机GUI配置文件名]"
						+ "       §6根据随机GUI配置文件随机打开一个GUI");
				sender.sendMessage("§a/VS PlayerPotion [玩家名] [自定义药水名]"
						+ "      §6为玩家添加一个自定义药水效果");
				sender.sendMessage("§a/VS ImageTextHUD [玩家名] [文件名] [X] [Y] [颜色前缀](如&a&l) [发送内容]"
						+ "      §6为玩家发送一个图片文字HUD");
				sender.sendMessage("§a/VS reload"
						+ "      §6重载插件");
				sender.sendMessage("§e===================§bVexScript§e=======================");
				
				return true;
			}
			// Every subcommand below needs the VexScript.* permission; without it only the denial
			// message is sent and the method falls through to return false.
			if(sender.hasPermission("VexScript.*")) {
			if(args[0].equalsIgnoreCase("CustomFileAdd")) {
				// Adds a number to a value stored as a string, so a stored "5" plus args[3] "3"
				// saves "8".
				File CustomFile = new File(Main.Customfolder,"/"+args[1]+".yml");
				if(!CustomFile.exists()) {
					sender.sendMessage("§c自定义文件"+args[1]+"不存在!");
					return true;
				}
					FileConfiguration CF = YamlConfiguration.loadConfiguration(CustomFile);
					// Both values are parsed first only to validate them. A missing path gives
					// null, which Integer.parseInt rejects, so it also reaches the error message.
					try {
						// The current value is read from, and written back under, the path with
						// %player% replaced by the sender's name.
						Integer.parseInt(CF.getString(args[2].replace("%player%", sender.getName())));
						Integer.parseInt(args[3]);
					}catch(Exception ee) {
						sender.sendMessage("§c路径对应的内容不是数值或添加的内容不是数值！");
						return true;
					}
					int i= Integer.parseInt(CF.getString(args[2].replace("%player%", sender.getName())));
					int in= Integer.parseInt(args[3]);
					// The sum is stored back as a string, matching the string form that getString
					// reads.
					CF.set(args[2].replace("%player%", sender.getName()), ""+(i+in));
					try {
						CF.save(CustomFile);
						CF.load(CustomFile);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
						sender.sendMessage("§c保存失败！");
						return true;
					}
					sender.sendMessage("§a设置成功！");
					return true;
				
			}
				if(args[0].equalsIgnoreCase("open")) {
				if(args.length==3){
					Player target=Bukkit.getPlayer(args[1]);
					if(target!=null) {
						// The current inventory is closed first so the VexView GUI replaces
						// whatever the target had open.
						target.closeInventory();
						VexViewAPI.openGui(target, VsGui.MainGui(target, args[2]));
						// Records, under the target's name, which GUI file it last opened, and
						// persists that to Main.GUIOpend.
						Main.GUIOpendCfg.set(target.getName(), args[2]);
						try {
							Main.GUIOpendCfg.save(Main.GUIOpend);
							Main.GUIOpendCfg.load(Main.GUIOpend);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
				}else sender.sendMessage("§c您输入的玩家不在线，请查看是否输入正确");
				}else sender.sendMessage("您输入的指令不正确 ");
				
				return true;
				}
				if(args[0].equalsIgnoreCase("reload")) {
					Reload.reload();
					sender.sendMessage("§a重载成功！");
					return true;
				}
				if(args[0].equalsIgnoreCase("CustomFileSet")) {
					File CustomFile = new File(Main.Customfolder,"/"+args[1]+".yml");
					if(!CustomFile.exists()) {
						sender.sendMessage("§c自定义文件"+args[1]+"不存在!");
						return true;
					}
					FileConfiguration CF = YamlConfiguration.loadConfiguration(CustomFile);
					// Stores the single word args[3] as given, overwriting any existing value at
					// the path.
					CF.set(args[2].replace("%player%", sender.getName()),args[3]);
					try {
						CF.save(CustomFile);
						CF.load(CustomFile);
					} catch (IOException | InvalidConfigurationException e) {
						e.printStackTrace();
						sender.sendMessage("§c保存失败！");
						return true;
					}
						sender.sendMessage("§a设置成功！");
						return true;
				}
			if(args[0].equalsIgnoreCase("OpenRandomGui")) {
				// The file orders its candidates in GuiList and holds each chance out of 100 at
				// RandomGui.<name>.Probability.
				File file = new File(Main.RandomGuiFolder,args[1]+".yml");
				if(!file.exists()) {
					sender.sendMessage("§c几率打开GUI的文件不存在！");
					return true;
				}
				FileConfiguration RG = YamlConfiguration.loadConfiguration(file);
				// Roll 0-99 for each GUI in order; the first whose probability covers the roll is opened
				for(String s: RG.getStringList("GuiList")) {
					// Each entry gets a fresh roll from 0 to 99, and the check uses <. A
					// Probability of 30 opens on 30 of 100 rolls, and 100 or more always opens.
					// Entries earlier in GuiList are tried first, so later ones are reached less
					// often.
					int i=(int)(Math.random()*100);
					if(i<RG.getInt("RandomGui."+s+".Probability")) {
						 Player p=(Player)sender;
						 p.closeInventory();
							VexViewAPI.openGui(p, VsGui.MainGui(p, s));
						 return true;
					}
				}
				// Reached only when every roll missed, including when GuiList is empty.
				Player p=(Player)sender;
				p.sendMessage(RG.getString("NoOneOpendMsg").replace("&", "§"));
				return true;
			}
			if(args[0].equalsIgnoreCase("ImageTextHUD")) {
			    // args[1] is the target or %OnlinePlayer%, args[2] the file in Main.folder that
			    // also names the image HUD, args[3] and args[4] the X and Y, args[5] the colour
			    // prefix, and args[6] onward the text.
			    File file = new File(Main.folder+"/"+args[2]+".yml");
			    if(!file.exists()) {
				    sender.sendMessage("§c图片读取文件 §a"+args[2]+" §c不存在!");
				    return true;
			    }
			    FileConfiguration VT = YamlConfiguration.loadConfiguration(file);
			    try {
			    	int a=Integer.parseInt(args[3]);
			    	int b=Integer.parseInt(args[4]);
			    ArrayList<String>Text= new ArrayList<String>();
			    String s=args[6];
			    // Rejoins the words from args[6] onward with single spaces.
			    for(int k=7;k<args.length;k++) s+=" "+args[k];
			    StringBuilder sb=new StringBuilder(s);
			    // TiHang from the file is the number of characters per HUD line; zero or less
			    // leaves the text on one line.
			    int n=VT.getInt("TiHang");
			    // Insert a '|' line break marker every n characters, shifted by the markers already inserted
			    for(int in=1;n>0&&in*n<s.length();in++) {
			    	// For n=5 and a 12-character text, markers go at 5 and then at 10+1=11, giving
			    	// abcde|fghij|kl.
			    	if(in==1) {
			    	 sb.insert(n*in, "|");
			    	}else {
			    		sb.insert((n*in)+(in-1), "|");
			    	}
			    }
			    String[] lines=sb.toString().split("[|]");
			    for(String line:lines) {
			    Player p=(Player)sender;
			    	// Each line gets the colour prefix, & becomes §, and %player% becomes the
			    	// sender's name even when the HUD goes to another player.
			    	Text.add((args[5]+line).replace("&","§").replace("%player%", p.getName()));
			    }
			    
			    // %OnlinePlayer% sends the same lines and image to a snapshot of the online
			    // players.
			    if(args[1].equalsIgnoreCase("%OnlinePlayer%")) {
			    List<Player> online=new ArrayList<Player>();
				online.addAll(Bukkit.getServer().getOnlinePlayers());
				for(Player target:online) {
				    // The text HUD is sent first, then the image HUD built from the same file
				    // name.
				    VexViewAPI.sendHUD(target, VsTextHUD.vts(args[2], target, Text,a,b));
			        VexViewAPI.sendHUD(target, VsHUD.vis(args[2], target));
				}
				return true;
			    }
			    Player p=(Player)sender;
			    Player p2=Bukkit.getPlayer(args[1]);
			    if(p2==null) {
			    	p.sendMessage("§玩家不在线！");
			    	return true;
			    }
			    VexViewAPI.sendHUD(p2, VsTextHUD.vts(args[2], p2, Text,a,b));
		        VexViewAPI.sendHUD(p2, VsHUD.vis(args[2], p2));
		        return true;
			    }catch(Exception ee) {
			      sender.sendMessage("§c请输入正确的数字！");
			      return true;
			    }
				
			}
			if(args[0].equalsIgnoreCase("PlayerPotion")) {
				// Returning false lets Bukkit show the command's usage text.
				if(args.length<3) return false;
				boolean a=false;
				// The first pass only checks that args[2] appears in PotionsList, ignoring case.
				// The second pass finds the listed spelling, which names the Potions section.
				for(String s: Main.PlayerPotionCfg.getStringList("PotionsList")) {
					if(args[2].equalsIgnoreCase(s)) {
						a=true;
						break;
					}
				}
				if(a) {
				for(String s:Main.PlayerPotionCfg.getStringList("PotionsList")) {
					if(args[2].equalsIgnoreCase(s)) {
						// The configured time in seconds is multiplied by 20 to get server ticks,
						// and & codes in the name become §.
						VexPotion vp = new VexPotion(Main.PlayerPotionCfg.getString("Potions."+s+".Url"),s.replace("&", "§"),Main.PlayerPotionCfg.getInt("Potions."+s+".time")*20,0,false);
							Player p1=Bukkit.getPlayer(args[1]);
							if(p1==null) {
								sender.sendMessage("§c您输入的玩家不在线，请查看是否输入正确");
								return true;
							}
						VexViewAPI.addPlayerVexPotion(p1, vp);
						// Run the potion's commands as the target, temporarily granting op if needed
						for(String ss:Main.PlayerPotionCfg.getStringList("Potions."+s+".Cmds")) {
							if(p1.isOp()) {
							Bukkit.dispatchCommand(p1, ss.replace("%player%", p1.getName()));
							continue;
							}
							// The finally block removes op again even if a command throws, so a
							// player who was not op does not keep it.
							p1.setOp(true);
							try {
							Bukkit.dispatchCommand(p1, ss.replace("%player%", p1.getName()));
							}finally {
							p1.setOp(false);
							}
						}
						// Remembers the last potion given to each player under Player.<name>, then
						// saves the shared configuration.
						Main.PlayerPotionCfg.set("Player."+p1.getName(), s);
						try {
							Main.PlayerPotionCfg.save(Main.PlayerPotion);
							Main.PlayerPotionCfg.load(Main.PlayerPotion);
						} catch (IOException | InvalidConfigurationException e) {
							e.printStackTrace();
						}
						return true;
					}
				}
				
				}
				sender.sendMessage("§c药水名字有误！ ");
				return true;
			}
			
			}else sender.sendMessage("§c你没有权限这样做！");
			
	}
		// Reached when the command is not VS, when permission is denied, or when no subcommand
		// matched; false makes Bukkit reply with the command's usage.
		return false;
	}

}
