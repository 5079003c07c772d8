/*
 * Rewrites command text so short selector keys get longer names and numeric block IDs become names
 * from BlockIdConfig. The selector keys are renamed first, then the give, setblock and fill
 * patterns run in turn, each on the output of the one before, and each swaps the ID for what
 * getBlockName returns, with minecraft:stone as the default. Text that matches nothing comes back
 * unchanged, slash included.
 */
package dramevo.org.forge.lc;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandReformulator {
	private static final Pattern GIVE_PATTERN = Pattern.compile("^(?:/)?give\\s+([^\\s]+)\\s+([0-9]+)(.*)");
	private static final Pattern SETBLOCK_PATTERN = Pattern.compile("^(?:/)?setblock\\s+([^\\s]+\\s+[^\\s]+\\s+[^\\s]+)\\s+([0-9]+)(.*)");
	private static final Pattern FILL_PATTERN = Pattern.compile("^(?:/)?fill\\s+([^\\s]+\\s+[^\\s]+\\s+[^\\s]+\\s+[^\\s]+\\s+[^\\s]+\\s+[^\\s]+)\\s+([0-9]+)(.*)");
	/**
	 * The lazy (.*?) stops at the first " replace <digits>", keeping everything before it as group
	 * 1. Because this runs after FILL_PATTERN, both IDs in fill 0 0 0 1 1 1 5 replace 3 are
	 * converted: first 5 becomes minecraft:oak_planks, then 3 becomes minecraft:dirt.
	 */
	private static final Pattern FILL_REPLACE_PATTERN = Pattern.compile("^(?:/)?fill\\s+(.*?)\\s+replace\\s+([0-9]+)(.*)");
	
	public static String rewrite(String input) {
		boolean hasSlash = input.startsWith("/");
		String s = hasSlash ? input.substring(1) : input;
		
		// Convert legacy target selector arguments to their modern forms
		{
			// Replace r=4 -> distance=..4
			s = s.replaceAll("(?<=\\[|,)r=([0-9]+)", "distance=..$1");
			
			// Replace rm=4 -> distance=4..
			s = s.replaceAll("(?<=\\[|,)rm=([0-9]+)", "distance=$1..");
			
			// Replace c=4 -> limit=4
			s = s.replaceAll("(?<=\\[|,)c=([0-9]+)", "limit=$1");
			
			// Replace m=<0..3> -> gamemode=<survival..spectator>
			s = s.replaceAll("(?<=\\[|,)m=0", "gamemode=survival");
			// Like the other selector rules, this fires only right after [ or a comma, so em=1 is
			// left alone.
			s = s.replaceAll("(?<=\\[|,)m=1", "gamemode=creative");
			s = s.replaceAll("(?<=\\[|,)m=2", "gamemode=adventure");
			s = s.replaceAll("(?<=\\[|,)m=3", "gamemode=spectator");
			
			// Replace l=4 -> level=..4
			s = s.replaceAll("(?<=\\[|,)l=([0-9]+)", "level=..$1");
			
			// Replace lm=4 -> level=4..
			s = s.replaceAll("(?<=\\[|,)lm=([0-9]+)", "level=$1..");
		}
		
		// handle give
		{
			// The target must be one token with the all-digit ID right after it; the rest, count
			// included, is kept in group 3, so give @p 1 64 becomes give @p minecraft:stone 64.
			Matcher m = GIVE_PATTERN.matcher(s);
			if (m.matches()) {
				String modernItem = BlockIdConfig.getBlockName(Integer.parseInt(m.group(2)), "minecraft:stone");
				s = "give " + m.group(1) + " " + modernItem + m.group(3);
			}
		}
		
		// handle setblock <pos> <legacyId> rest
		{
			Matcher m = SETBLOCK_PATTERN.matcher(s);
			if (m.matches()) {
				String modernBlock = BlockIdConfig.getBlockName(Integer.parseInt(m.group(2)), "minecraft:stone");
				s = "setblock " + m.group(1) + " " + modernBlock + m.group(3);
			}
		}
		
		// handle fill <pos1> <pos2> <legacyId> rest
		{
			Matcher m = FILL_PATTERN.matcher(s);
			if (m.matches()) {
				String modernBlock = BlockIdConfig.getBlockName(Integer.parseInt(m.group(2)), "minecraft:stone");
				s = "fill " + m.group(1) + " " + modernBlock + m.group(3);
			}
		}
		
		// handle fill <pos1> <pos2> replace <legacyId> restargs
		{
			Matcher m = FILL_REPLACE_PATTERN.matcher(s);
			if (m.matches()) {
				String modernBlock = BlockIdConfig.getBlockName(Integer.parseInt(m.group(2)), "minecraft:stone");
				s = "fill " + m.group(1) + " replace " + modernBlock + m.group(3);
			}
		}
		
		return hasSlash ? "/" + s : s;
	}
}
