// Stand-in for the server: reads a chat text from its JSON form through Gson.
package net.minecraft.server.v1_8_R1;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ChatSerializer {
	public static IChatBaseComponent a(String json) {
		JsonElement e = JsonParser.parseString(json);
		if (e.isJsonObject()) {
			JsonObject o = e.getAsJsonObject();
			return new IChatBaseComponent(o.has("text") ? o.get("text").getAsString() : "");
		}
		return new IChatBaseComponent(e.getAsString());
	}
}
