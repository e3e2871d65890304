// Stand-in for the Spigot 1.16.5 server (see README): not the real API.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {
    private final String displayName;
    private final Map<String, Score> scores = new HashMap<>();

    Objective(String displayName) {
        this.displayName = displayName;
    }

    /** Every score is shown, wherever the objective is displayed. */
    public void setDisplaySlot(DisplaySlot slot) {
    }

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, e -> new Score(e, displayName));
    }
}
