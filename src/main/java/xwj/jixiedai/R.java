package xwj.jixiedai;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int backgroundTransparent=0x7f010002;
        public static final int textColor=0x7f010001;
    }
    public static final class drawable {
        public static final int alphabg=0x7f020000;
        public static final int back=0x7f020001;
        public static final int background=0x7f020002;
        public static final int background2=0x7f020003;
        public static final int baibian=0x7f020004;
        public static final int exit=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int jixiedai=0x7f020007;
        public static final int no=0x7f020008;
        public static final int s1=0x7f020009;
        public static final int s10=0x7f02000a;
        public static final int s10_1=0x7f02000b;
        public static final int s11=0x7f02000c;
        public static final int s11_1=0x7f02000d;
        public static final int s12=0x7f02000e;
        public static final int s12_1=0x7f02000f;
        public static final int s13=0x7f020010;
        public static final int s13_1=0x7f020011;
        public static final int s14=0x7f020012;
        public static final int s14_1=0x7f020013;
        public static final int s15=0x7f020014;
        public static final int s15_1=0x7f020015;
        public static final int s1_1=0x7f020016;
        public static final int s2=0x7f020017;
        public static final int s2_1=0x7f020018;
        public static final int s3=0x7f020019;
        public static final int s3_1=0x7f02001a;
        public static final int s4=0x7f02001b;
        public static final int s4_1=0x7f02001c;
        public static final int s5=0x7f02001d;
        public static final int s5_1=0x7f02001e;
        public static final int s6=0x7f02001f;
        public static final int s6_1=0x7f020020;
        public static final int s7=0x7f020021;
        public static final int s7_1=0x7f020022;
        public static final int s8=0x7f020023;
        public static final int s8_1=0x7f020024;
        public static final int s9=0x7f020025;
        public static final int s9_1=0x7f020026;
        public static final int tip=0x7f020027;
        public static final int yes=0x7f020028;
    }
    public static final class id {
        public static final int adView=0x7f050005;
        public static final int back=0x7f050004;
        public static final int blackbg=0x7f050006;
        public static final int d_img=0x7f050000;
        public static final int d_img2=0x7f050002;
        public static final int exit=0x7f05000c;
        public static final int img_crazy=0x7f050009;
        public static final int img_jixiedai=0x7f05000a;
        public static final int noicon=0x7f050013;
        public static final int s0=0x7f050007;
        public static final int s1=0x7f05000d;
        public static final int s2=0x7f05000e;
        public static final int s3=0x7f05000f;
        public static final int s4=0x7f050010;
        public static final int s5=0x7f050011;
        public static final int s_img=0x7f050001;
        public static final int s_img2=0x7f050003;
        public static final int shoes=0x7f050008;
        public static final int txt_continue=0x7f05000b;
        public static final int yesicon=0x7f050012;
    }
    public static final class layout {
        public static final int detailview=0x7f030000;
        public static final int jixiedai=0x7f030001;
        public static final int selectview=0x7f030002;
    }
    public static final class string {
        public static final int about=0x7f040003;
        public static final int aboutmemo=0x7f040006;
        public static final int app_name=0x7f040001;
        public static final int exit=0x7f040002;
        public static final int hello=0x7f040000;
        public static final int more=0x7f040004;
        public static final int ok=0x7f040005;
    }
    public static final class styleable {

        public static final int[] net_youmi_android_AdView={
                    0x7f010000, 0x7f010001, 0x7f010002
        };

        public static final int net_youmi_android_AdView_backgroundColor=0;

        public static final int net_youmi_android_AdView_backgroundTransparent=2;

        public static final int net_youmi_android_AdView_textColor=1;
    }
}
