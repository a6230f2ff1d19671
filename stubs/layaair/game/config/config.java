// Stand-in for the game engine's config reader: the key=value lines of config.ini.
package layaair.game.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class config {
    private static final config sInstance = new config();
    private final Properties mProps = new Properties();
    /** From the CheckNetwork key: "0" turns the network check off. */
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return sInstance;
    }

    public void init(InputStream is) {
        mProps.clear();
        try {
            mProps.load(is);
            is.close();
        } catch (IOException e) {
            throw new IllegalStateException("config.ini", e);
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String def) {
        return mProps.getProperty(key, def);
    }
}
