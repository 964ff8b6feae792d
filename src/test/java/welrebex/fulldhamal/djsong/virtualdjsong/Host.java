package welrebex.fulldhamal.djsong.virtualdjsong;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import adservice.AdConfigServer;
import mediastore.MediaStoreProvider;
import welrebex.fulldhamal.djsong.virtualdjsong.Main_Activitys.DJ_Mixer_Splash_Screen;
import welrebex.fulldhamal.djsong.virtualdjsong.ads.AdConfig;

/** The host's part, which a device gives the app: permissions, media, the media store, the ad service. */
public final class Host {
    public static final File AD_CONFIGS = new File("stubs/adservice/configs.json");

    /**
     * Robolectric's Equalizer answers a never-set band level with 4 bytes for a 2-byte value.
     * This one also reports as many bands as the test sets.
     */
    @Implements(Equalizer.class)
    public static class EqualizerShadow extends ShadowEqualizer {
        public static short bands = 5;

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            int param = parameter.duplicate().order(ByteOrder.nativeOrder()).getInt(0);
            if (param == Equalizer.PARAM_BAND_LEVEL) {
                return Optional.of(ByteBuffer.wrap(new byte[2]));
            }
            if (param == Equalizer.PARAM_NUM_BANDS) {
                return Optional.of(ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putShort(0, bands));
            }
            return super.getDefaultParameter(parameter);
        }
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Every media file plays for one second, so MediaPlayer.create gives a player. */
    public static void mediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static MediaStoreProvider mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Starts the ad-config stand-in on the data file, with each "key": "from" of the replacements
     * turned into "key": "to", and points the splash's adservice.url setting at it.
     */
    public static AdConfigServer adService(String... replacements) throws Exception {
        String configs = new String(Files.readAllBytes(AD_CONFIGS.toPath()));
        for (int i = 0; i + 2 < replacements.length; i += 3) {
            configs = configs.replace("\"" + replacements[i] + "\": \"" + replacements[i + 1] + "\"",
                    "\"" + replacements[i] + "\": \"" + replacements[i + 2] + "\"");
        }
        File file = File.createTempFile("configs", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), configs.getBytes());
        AdConfigServer server = new AdConfigServer(file);
        System.setProperty("adservice.url", server.baseUrl + "/adservice/get_config.php");
        return server;
    }

    /** Runs the main looper until the condition holds (background work posts to it), for at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Makes the first ad config name this network everywhere, with the game and quiz buttons on. */
    public static AdConfig adConfig(String network) {
        AdConfig config = new AdConfig();
        config.type = config.nativeAdNetwork = config.startAdNetwork = config.exitAdNetwork = config.adType = network;
        config.qurekaStatus = config.gamezopStatus = "on";
        config.gamezopUrl = "https://games.example/";
        config.qurekaUrl = "https://quiz.example/";
        DJ_Mixer_Splash_Screen.adConfigs.clear();
        DJ_Mixer_Splash_Screen.adConfigs.add(config);
        return config;
    }
}
