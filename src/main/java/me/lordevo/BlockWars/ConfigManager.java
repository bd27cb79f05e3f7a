/*
 * Loads and saves the plugin's four YAML files, config.yml, arenas.yml, sign.yml and kits.yml, in
 * the plugin's data folder, and hands out the loaded configurations through one shared instance.
 * Startup must run before any getter, because until then every file and configuration field is
 * null; the save methods then return without writing. Each save writes the in-memory configuration
 * back to its file, and each load or reload replaces it with a fresh read, so changes not yet
 * saved are lost.
 */
package me.lordevo.BlockWars;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class ConfigManager {

	public static ConfigManager instance = new ConfigManager();
	public static ConfigManager getInstance() {
		return instance;
	}
	private FileConfiguration conff;
	private FileConfiguration arenasf;
	private FileConfiguration signf;
	private FileConfiguration Kitsf;
	private File conf;
	private File arenas;
	private File sign;
	private File Kits;
	
	public void Startup(Plugin p){
		
		conf = new File(p.getDataFolder(), "config.yml");
		conff = p.getConfig();
		if(!p.getDataFolder().exists()){
			// The folder must exist before the createNewFile calls below, which fail for a file
			// whose parent directory is missing.
			p.getDataFolder().mkdir();
		}
		
		// config.yml is not created here; loading a missing file gives an empty configuration, and
		// the file appears once saveConfig writes it.
		conff = YamlConfiguration.loadConfiguration(conf);
		
		arenas = new File(p.getDataFolder(), "arenas.yml");
		if(!arenas.exists()){
			try{
				// A failed create is only printed; loading then continues on the missing file and
				// yields an empty configuration.
				arenas.createNewFile();
			}
			catch(IOException e){System.out.println("Could not create arenas.yml");}
		}
		
		arenasf = YamlConfiguration.loadConfiguration(arenas);
		
		sign = new File(p.getDataFolder(), "sign.yml");
		
		if(!sign.exists()){
			try{
				sign.createNewFile();
			}
			catch(IOException e){System.out.println("Could not create sign.yml");}
		}
		signf = YamlConfiguration.loadConfiguration(sign);
		
		Kits = new File(p.getDataFolder(), "kits.yml");
		
		if(!Kits.exists()){
			try{
				Kits.createNewFile();
			}
			catch(IOException e){System.out.println("Could not create kits.yml");}
		}
		Kitsf = YamlConfiguration.loadConfiguration(Kits);
	}
	
	public FileConfiguration getKits(){
		return Kitsf;
	}
	
	public void saveKits(){
		if(Kitsf == null || Kits == null)
		{
			return;
		}
		try{
			getKits().save(Kits);
		}
		catch(IOException e)
		{System.out.println("could not save kits.yml");}
		
	}
	public void loadKits(){
		Kitsf = YamlConfiguration.loadConfiguration(Kits);
	}
	
	public FileConfiguration getSign(){
		return signf;
	}
	
	public void saveSign(){
		if(sign == null || signf == null)
		{
			return;
		}
		try{
			getSign().save(sign);
		}
		catch(IOException e)
		{System.out.println("could not save sign.yml");}
		
	}
	
	public void loadSign(){
		signf = YamlConfiguration.loadConfiguration(sign);
	}
	
	public FileConfiguration getArenas(){
		return arenasf;
	}
	
	public void saveArenas(){
		if(arenasf == null || arenas == null)
		{
			return;
		}
		try{
			getArenas().save(arenas);
		}
		catch(IOException e)
		{System.out.println("could not save arenas.yml");}
		
	}
	
	public void reloadArenas(){
		arenasf = YamlConfiguration.loadConfiguration(arenas);
	}
	
	public FileConfiguration getConfig(){
		return conff;
	}
	
	public void saveConfig(){
		if(conf == null || conff == null)
		{
			return;
		}
		try{
			getConfig().save(conf);
		}
		catch(IOException e)
		{System.out.println("Could not save config.yml");}
		
	}
	
	public void reloadConfig(){
		conff = YamlConfiguration.loadConfiguration(conf);
	}
	
	@SuppressWarnings("unchecked")
	public <T> T get(String path){
		// The unchecked cast takes effect at the caller's assignment, so a wrong T surfaces there
		// as a ClassCastException; a missing path returns null.
		return (T) signf.get(path);
	}

	public Set<String> getKeys(){
		// Only the top-level keys of arenas.yml, not nested ones.
		return arenasf.getKeys(false);
	}
}
