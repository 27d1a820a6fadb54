// Stand-in for Forge's FMLClientSetupEvent, posted on the MOD bus where a client runs.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
