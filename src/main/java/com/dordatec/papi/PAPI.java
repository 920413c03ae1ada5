/*
 * Answers PlaceholderAPI requests from CreatPAPI.yml: an identifier listed in PAPIList whose
 * PAPI.<name>.Type is 1 resolves to the text the player has typed into the text field named by
 * TextFieldFile in the GUI they have open. Other types and unlisted identifiers return fixed error
 * messages.
 */
package com.dordatec.papi;

import com.dordatec.components.VsTextField;
import com.dordatec.main.Main;

import lk.vexview.api.VexViewAPI;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class PAPI extends PlaceholderExpansion {
	
	
	
	@Override
	public String onPlaceholderRequest(Player p , String identifier) {
        // A null player yields an empty string before the config is read.
        if (p == null) {

            return "";

        }
        for (String s : Main.PAPICfg.getStringList("PAPIList")) {
              
               if(identifier.equals(s)) {
                    if(Main.PAPICfg.getInt("PAPI." + s +".Type")==1) {
                   	 String s1=Main.PAPICfg.getString("PAPI." + s +".TextFieldFile");
                   	 try {
                   	 // If the player has no open GUI or the field is absent, some step in the
                   	 // chain is null and the NullPointerException is turned into a null result.
                   	 return VexViewAPI.getPlayerCurrentGui(p).getVexGui().getTextField(VsTextField.vt(p,s1).getId()).getTypedText();
                   	 }catch(NullPointerException ee) {
                   		 return null;
                   	 }
                    }else {
                   	 // A listed identifier with any Type other than 1 returns a config error
                   	 // message without checking later entries.
                   	 return "请检查PAPI配置是否正确";
                    }
               }
               
         }

        // Reached only when the identifier matches no PAPIList entry.
        return "请检查变量填写是否正确";
		
	}

	@Override
	public String getAuthor() {
		return "SampleAuthor";
	}

	@Override
	public String getIdentifier() {
		return "awa";
	}

	@Override
	public String getVersion() {
		return "awa";
	}
	
	@Override  
	 public boolean persist() {
	  return true;
	 }
	@Override  
	 public boolean canRegister() {
	  return true;
	 }
	
}
