// Stand-in for Minecraft's client: its options hold the key mappings, which a run can press.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static class Options {
        public final KeyMapping f_92085_ = new KeyMapping();
        public final KeyMapping f_92089_ = new KeyMapping();
        public final KeyMapping f_92087_ = new KeyMapping();
    }

    public static class KeyMapping {
        private boolean down;

        public boolean m_90857_() {
            return down;
        }

        public void m_7249_(boolean down) {
            this.down = down;
        }
    }
}
