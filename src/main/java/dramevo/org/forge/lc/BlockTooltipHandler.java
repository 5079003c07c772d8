package dramevo.org.forge.lc;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "lc", value = Dist.CLIENT)
public class BlockTooltipHandler {
	
	@SubscribeEvent
	public static void onTooltip(ItemTooltipEvent event) {
		ItemStack stack = event.getItemStack();
		// Skip unless this client option flag is set.
		if (!Minecraft.m_91087_().f_91066_.f_92125_) return;
		
		// Only block items get a legacy ID. Other items leave the tooltip unchanged.
		if (!(stack.m_41720_() instanceof BlockItem blockItem)) return;
		
		// For BlockItem, get the block's registry name
		ResourceLocation regName = ForgeRegistries.BLOCKS.getKey(blockItem.m_40614_());
		if (regName == null) return;
		
		String blockNameStr = regName.toString();
		
		// Reverse lookup of the legacy ID from the block name
		// Uses the same reverse scan as BlockIdConfig, so a block listed under two IDs shows only
		// one of them.
		int legacyId = BlockIdConfig.getIdByName(blockNameStr);
		
		// Blocks with no mapping get no tooltip line at all, rather than showing -1.
		if (legacyId != -1) {
			event.getToolTip().add(Component.m_237113_("Legacy ID: " + legacyId).m_130940_(ChatFormatting.DARK_GRAY));
		}
	}
}
