package ir.norlarel.ringtone;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int norlarel=0x7f020000;
        public static final int asb=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int bolbol=0x7f020003;
        public static final int boz=0x7f020004;
        public static final int bughalamun=0x7f020005;
        public static final int close=0x7f020006;
        public static final int gav=0x7f020007;
        public static final int gorbe=0x7f020008;
        public static final int gorg=0x7f020009;
        public static final int gusfand=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int info=0x7f02000d;
        public static final int jirjirak=0x7f02000e;
        public static final int joghd=0x7f02000f;
        public static final int juje=0x7f020010;
        public static final int kabutar=0x7f020011;
        public static final int kalagh=0x7f020012;
        public static final int khar=0x7f020013;
        public static final int khorus=0x7f020014;
        public static final int magas=0x7f020015;
        public static final int morgh=0x7f020016;
        public static final int oghab=0x7f020017;
        public static final int ordak=0x7f020018;
        public static final int pashe=0x7f020019;
        public static final int purple_button=0x7f02001a;
        public static final int sag=0x7f02001b;
        public static final int sms=0x7f02001c;
        public static final int stars=0x7f02001d;
        
    }
    public static final class id {
        public static final int ad = 0x7f050008;
        public static final int aks = 0x7f05000a;
        public static final int button1 = 0x7f050009;
        public static final int button2 = 0x7f05000b;
        public static final int button3 = 0x7f05000c;
        public static final int flag = 0x7f050001;
        public static final int gridView1 = 0x7f050007;
        public static final int imageView1 = 0x7f050005;
        public static final int imageView11 = 0x7f05000d;
        public static final int imageView2 = 0x7f050002;
        public static final int imageView3 = 0x7f050006;
        public static final int listView1 = 0x7f05000f;
        public static final int relativeLayout1 = 0x7f050000;
        public static final int relativeLayout2 = 0x7f050004;
        public static final int textView1 = 0x7f050003;
        public static final int textView11 = 0x7f05000e;

        
    }
    public static final class layout {
        public static final int listview_layout=0x7f030000;
        public static final int main = 0x7f030001;
        public static final int play = 0x7f030002;
        public static final int programlist = 0x7f030003;
        public static final int viewer = 0x7f030004;
        
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int call = 0x7f040001;
        public static final int hello = 0x7f040002;
        public static final int noti = 0x7f040003;
        public static final int sms = 0x7f040004;
    }
}
