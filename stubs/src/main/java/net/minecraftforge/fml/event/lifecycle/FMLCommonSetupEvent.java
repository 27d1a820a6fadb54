// Stand-in for Forge's FMLCommonSetupEvent, posted on the MOD bus on both sides.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
