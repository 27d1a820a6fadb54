// Stand-in for the game's ThrownItemRenderer: draws an entity as the item it supplies (here it
// only picks that item; nothing is drawn).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
	public ThrownItemRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	public ItemStack render(T entity) {
		return entity.m_7846_();
	}
}
