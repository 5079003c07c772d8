/*
 * Passes each command event's raw text through CommandReformulator; when the text changes, cancels
 * the event and runs the rewritten text with the same source, passing any exception's message to
 * that source.
 */
package dramevo.org.forge.lc;

import net.minecraft.network.chat.Component;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CommandInterceptor {
	@SubscribeEvent
	public static void onCommand(CommandEvent event) {
		String original = event.getParseResults().getReader().getString();
		String modified = CommandReformulator.rewrite(original);
		// Unchanged text lets the event go on as normal; only rewritten commands are cancelled and
		// run again.
		if (!original.equals(modified)) {
			event.setCanceled(true);
			try {
				String cmdToExecute = modified.startsWith("/") ? modified.substring(1) : modified;
				event.getParseResults().getContext().getSource()
					.m_81377_().m_129892_().m_82094_()
					.execute(cmdToExecute, event.getParseResults().getContext().getSource());
			} catch (Exception e) {
				event.getParseResults().getContext().getSource()
					.m_81352_(Component.m_237113_(e.getMessage()));
			}
		}
	}
}
