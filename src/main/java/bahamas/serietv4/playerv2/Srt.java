/*
 * Parses SubRip text once into parallel lists of cue times and texts, then textAt scans them to
 * find the text shown at a millisecond position.
 */
package bahamas.serietv4.playerv2;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The cues of a SubRip (.srt) subtitle: start and end in milliseconds, and the text.
 */
public class Srt {
    private static final Pattern TIME = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+) *--> *(\\d+):(\\d+):(\\d+)[,.](\\d+)");
    private final ArrayList<long[]> times = new ArrayList<>();
    private final ArrayList<String> texts = new ArrayList<>();

    public Srt(String content) {
        // Carriage returns are removed first so CRLF files split on the same blank lines; a line
        // holding only spaces also ends a block.
        for (String block : content.replace("\r", "").split("\n\\s*\n")) {
            Matcher m = TIME.matcher(block);
            if (m.find()) {
                // Blocks without a time line are skipped, so index i of times and texts always
                // refers to the same cue.
                times.add(new long[]{millis(m, 1), millis(m, 5)});
                texts.add(block.substring(m.end()).trim().replaceAll("<[^>]*>", ""));
            }
        }
    }

    /**
     * Groups g to g+3 are hours, minutes, seconds and the fraction: 01:02:03,400 gives
     * ((1*60+2)*60+3)*1000+400 = 3723400.
     */
    private static long millis(Matcher m, int g) {
        return ((Long.parseLong(m.group(g)) * 60 + Long.parseLong(m.group(g + 1))) * 60
                + Long.parseLong(m.group(g + 2))) * 1000 + Long.parseLong(m.group(g + 3));
    }

    public String textAt(long position) {
        for (int i = 0; i < times.size(); i++) {
            // Both ends are inclusive and the first matching cue wins; between cues the result is
            // an empty string.
            if (position >= times.get(i)[0] && position <= times.get(i)[1]) {
                return texts.get(i);
            }
        }
        return "";
    }
}
