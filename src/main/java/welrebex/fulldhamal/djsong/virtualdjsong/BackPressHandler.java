package welrebex.fulldhamal.djsong.virtualdjsong;

/** Back on the song list. */
public class BackPressHandler {
    public static void handle() {
        // Nothing to hand back: Back returns no pick, and finish() leaves RESULT_CANCELED.
    }
}
