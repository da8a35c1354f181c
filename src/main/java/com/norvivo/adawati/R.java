package com.norvivo.adawati;

public final class R {
    public static final class color {
        public static final int accent=0x7f010000;
        public static final int bg=0x7f010001;
        public static final int card=0x7f010002;
        public static final int danger=0x7f010003;
        public static final int ink=0x7f010004;
        public static final int ink_muted=0x7f010005;
        public static final int line=0x7f010006;
        public static final int primary=0x7f010007;
        public static final int primary_dark=0x7f010008;
        public static final int primary_light=0x7f010009;
        public static final int white=0x7f01000a;
    }
    public static final class drawable {
        public static final int btn_ghost=0x7f020000;
        public static final int btn_primary=0x7f020001;
        public static final int card_bg=0x7f020002;
        public static final int chip_bg=0x7f020003;
        public static final int chip_text=0x7f020004;
        public static final int circle_primary=0x7f020005;
        public static final int header_bg=0x7f020006;
        public static final int ic_add=0x7f020007;
        public static final int ic_back=0x7f020008;
        public static final int ic_bill=0x7f020009;
        public static final int ic_date=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_launcher_fg=0x7f02000c;
        public static final int ic_notes=0x7f02000d;
        public static final int ic_percent=0x7f02000e;
        public static final int ic_swap=0x7f02000f;
        public static final int ic_tasbeeh=0x7f020010;
        public static final int ic_tasks=0x7f020011;
        public static final int ic_timer=0x7f020012;
        public static final int ic_units=0x7f020013;
        public static final int icon_circle=0x7f020014;
        public static final int input_bg=0x7f020015;
        public static final int pill_bg=0x7f020016;
        public static final int pill_light=0x7f020017;
    }
    public static final class id {
        public static final int addTask=0x7f030000;
        public static final int ageNote=0x7f030001;
        public static final int ageOut=0x7f030002;
        public static final int amount=0x7f030003;
        public static final int back=0x7f030004;
        public static final int breakdown=0x7f030005;
        public static final int catRow=0x7f030006;
        public static final int clock=0x7f030007;
        public static final int count=0x7f030008;
        public static final int countLabel=0x7f030009;
        public static final int dateGregorian=0x7f03000a;
        public static final int dateHijri=0x7f03000b;
        public static final int deleteNote=0x7f03000c;
        public static final int deleteTask=0x7f03000d;
        public static final int desc=0x7f03000e;
        public static final int dhikrName=0x7f03000f;
        public static final int dhikrRow=0x7f030010;
        public static final int done=0x7f030011;
        public static final int explain=0x7f030012;
        public static final int formula=0x7f030013;
        public static final int fromUnit=0x7f030014;
        public static final int gregOut=0x7f030015;
        public static final int grid=0x7f030016;
        public static final int hDay=0x7f030017;
        public static final int hMonth=0x7f030018;
        public static final int hYear=0x7f030019;
        public static final int hijriNote=0x7f03001a;
        public static final int hijriOut=0x7f03001b;
        public static final int hint=0x7f03001c;
        public static final int icon=0x7f03001d;
        public static final int in1=0x7f03001e;
        public static final int in2=0x7f03001f;
        public static final int input=0x7f030020;
        public static final int inputsRow=0x7f030021;
        public static final int label1=0x7f030022;
        public static final int label2=0x7f030023;
        public static final int minutes=0x7f030024;
        public static final int modeRow=0x7f030025;
        public static final int name=0x7f030026;
        public static final int next=0x7f030027;
        public static final int noteDate=0x7f030028;
        public static final int noteInput=0x7f030029;
        public static final int noteList=0x7f03002a;
        public static final int noteText=0x7f03002b;
        public static final int people=0x7f03002c;
        public static final int perPerson=0x7f03002d;
        public static final int pickBirth=0x7f03002e;
        public static final int pickGreg=0x7f03002f;
        public static final int progress=0x7f030030;
        public static final int reset=0x7f030031;
        public static final int resetTimer=0x7f030032;
        public static final int result=0x7f030033;
        public static final int saveNote=0x7f030034;
        public static final int seconds=0x7f030035;
        public static final int startPause=0x7f030036;
        public static final int swap=0x7f030037;
        public static final int tapButton=0x7f030038;
        public static final int target=0x7f030039;
        public static final int taskInput=0x7f03003a;
        public static final int taskList=0x7f03003b;
        public static final int taskText=0x7f03003c;
        public static final int tip=0x7f03003d;
        public static final int tipRow=0x7f03003e;
        public static final int toUnit=0x7f03003f;
        public static final int todayGreg=0x7f030040;
        public static final int todayHijri=0x7f030041;
        public static final int toolTitle=0x7f030042;
    }
    public static final class layout {
        public static final int activity_bill=0x7f040000;
        public static final int activity_date=0x7f040001;
        public static final int activity_main=0x7f040002;
        public static final int activity_notes=0x7f040003;
        public static final int activity_percent=0x7f040004;
        public static final int activity_tasbeeh=0x7f040005;
        public static final int activity_tasks=0x7f040006;
        public static final int activity_timer=0x7f040007;
        public static final int activity_units=0x7f040008;
        public static final int header_tool=0x7f040009;
        public static final int item_note=0x7f04000a;
        public static final int item_task=0x7f04000b;
        public static final int item_tool=0x7f04000c;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int app_tagline=0x7f060001;
        public static final int d_bill=0x7f060002;
        public static final int d_date=0x7f060003;
        public static final int d_notes=0x7f060004;
        public static final int d_percent=0x7f060005;
        public static final int d_tasbeeh=0x7f060006;
        public static final int d_tasks=0x7f060007;
        public static final int d_timer=0x7f060008;
        public static final int d_units=0x7f060009;
        public static final int t_bill=0x7f06000a;
        public static final int t_date=0x7f06000b;
        public static final int t_notes=0x7f06000c;
        public static final int t_percent=0x7f06000d;
        public static final int t_tasbeeh=0x7f06000e;
        public static final int t_tasks=0x7f06000f;
        public static final int t_timer=0x7f060010;
        public static final int t_units=0x7f060011;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int Body=0x7f070001;
        public static final int Card=0x7f070002;
        public static final int Chip=0x7f070003;
        public static final int GhostButton=0x7f070004;
        public static final int Input=0x7f070005;
        public static final int Label=0x7f070006;
        public static final int PrimaryButton=0x7f070007;
        public static final int Result=0x7f070008;
        public static final int Title=0x7f070009;
    }
}
