// Stand-in for the game's command dispatcher: records each command it is given (the game's
// commands are not rebuilt).
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
	public final List<String> performed = new ArrayList<>();

	public int m_230957_(CommandSourceStack source, String command) {
		performed.add(command.startsWith("/") ? command.substring(1) : command);
		return 1;
	}
}
