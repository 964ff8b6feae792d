package dj.mixer.common.components;

import java.util.Vector;

/** One row of the song list; holds the list's file names. */
public class Game {
    public Vector<String> displayNames;

    public Game(Vector<String> displayNames) {
        this.displayNames = displayNames;
    }
}
