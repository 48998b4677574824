package com.vallerix;

public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static int black = 0x7f050021;

    public static int blue = 0x7f050022;

    public static int gray = 0x7f05008c;

    public static int green = 0x7f05008d;

    public static int orange = 0x7f05033e;

    public static int pink = 0x7f05033f;

    public static int red = 0x7f050348;

    public static int white = 0x7f050357;

    public static int yellow = 0x7f050358;
  }

  public static final class drawable {

    private drawable() {}

    public static int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;

    public static int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;

    public static int ic_launcher = 0x7f0700bb;

    public static int ic_stat_construction = 0x7f0700c5;
  }

  public static final class id {

    private id() {}

    public static int AddGraph = 0x7f090001;

    public static int Alarm = 0x7f090002;

    public static int ButtonSettings = 0x7f090005;

    public static int CheckboxHoliday = 0x7f090007;

    public static int DeleteGraph = 0x7f090008;

    public static int LayoutButtons = 0x7f09000a;

    public static int Notifications = 0x7f09000d;

    public static int RadioGroupGraph = 0x7f09000e;

    public static int SetAlarm = 0x7f090014;

    public static int SetDayAndNight = 0x7f090015;

    public static int SpinnerGraph = 0x7f090016;

    public static int TextGraphSpinner = 0x7f090019;

    public static int ad_container_view = 0x7f090054;

    public static int buttonBack = 0x7f090080;

    public static int buttonSave = 0x7f090082;

    public static int button_layout = 0x7f090083;

    public static int calendar1 = 0x7f090085;

    public static int custom_cell = 0x7f0900b3;

    public static int customize_button = 0x7f0900b4;

    public static int dialogView = 0x7f0900c4;

    public static int editText1 = 0x7f0900ef;

    public static int editTextTextMultiLine = 0x7f0900f0;

    public static int g11 = 0x7f090112;

    public static int g11h = 0x7f090113;

    public static int g11hh = 0x7f090114;

    public static int g12 = 0x7f090115;

    public static int g13 = 0x7f090116;

    public static int g21 = 0x7f090117;

    public static int g22 = 0x7f090118;

    public static int g223 = 0x7f090119;

    public static int g24 = 0x7f09011a;

    public static int g2d1h2n3h = 0x7f09011b;

    public static int g2d2n4h = 0x7f09011c;

    public static int g2d2nhh = 0x7f09011d;

    public static int g31 = 0x7f09011e;

    public static int g32 = 0x7f09011f;

    public static int g33 = 0x7f090120;

    public static int g42 = 0x7f090121;

    public static int g44 = 0x7f090122;

    public static int g52 = 0x7f090123;

    public static int lvList = 0x7f09016c;

    public static int spin1 = 0x7f090224;

    public static int spinner = 0x7f090225;

    public static int textView = 0x7f090257;

    public static int texto = 0x7f090261;

    public static int textview = 0x7f090262;

    public static int tv1 = 0x7f09027d;

    public static int tv2 = 0x7f09027e;

    public static int tvItemText = 0x7f09027f;

    public static int tvUpdate = 0x7f090280;
  }

  public static final class layout {

    private layout() {}

    public static int activity_alarm = 0x7f0c001c;

    public static int activity_main = 0x7f0c001e;

    public static int activity_reminder = 0x7f0c001f;

    public static int custom_cell = 0x7f0c0021;

    public static int dialog = 0x7f0c003c;

    public static int item = 0x7f0c003f;

    public static int layout_widget = 0x7f0c0040;

    public static int note_activity = 0x7f0c0089;

    public static int spinner_item = 0x7f0c009c;
  }

  public static final class string {

    private string() {}

    public static int AddDay = 0x7f100000;

    public static int AddNightShift = 0x7f100001;

    public static int Alarm = 0x7f100002;

    public static int AlarmWindow = 0x7f100003;

    public static int Back = 0x7f100004;

    public static int Blue = 0x7f100005;

    public static int Cancel = 0x7f100006;

    public static int CheckAlarmPermission = 0x7f100007;

    public static int DayShift = 0x7f100008;

    public static int DeleteDay = 0x7f100009;

    public static int DeletedGraph = 0x7f10000a;

    public static int EnableAlarm = 0x7f10000b;

    public static int EnableNotifications = 0x7f10000c;

    public static int FillTheGraph = 0x7f10000d;

    public static int FillTheName = 0x7f10000e;

    public static int Green = 0x7f10000f;

    public static int Hidden = 0x7f100010;

    public static int Introduction = 0x7f100011;

    public static int MarkTheDay = 0x7f100012;

    public static int NameAddGraph = 0x7f100013;

    public static int NameChangeDayNight = 0x7f100014;

    public static int NameClear = 0x7f100015;

    public static int NameColor = 0x7f100016;

    public static int NameDeleteGraph = 0x7f100017;

    public static int NameGraph = 0x7f100018;

    public static int NameGraph11 = 0x7f100019;

    public static int NameGraph11h = 0x7f10001a;

    public static int NameGraph11hh = 0x7f10001b;

    public static int NameGraph12 = 0x7f10001c;

    public static int NameGraph13 = 0x7f10001d;

    public static int NameGraph21 = 0x7f10001e;

    public static int NameGraph22 = 0x7f10001f;

    public static int NameGraph223 = 0x7f100020;

    public static int NameGraph24 = 0x7f100021;

    public static int NameGraph2d1h2n3h = 0x7f100022;

    public static int NameGraph2d2n4h = 0x7f100023;

    public static int NameGraph2d2nhh = 0x7f100024;

    public static int NameGraph31 = 0x7f100025;

    public static int NameGraph32 = 0x7f100026;

    public static int NameGraph33 = 0x7f100027;

    public static int NameGraph42 = 0x7f100028;

    public static int NameGraph44 = 0x7f100029;

    public static int NameGraph52 = 0x7f10002a;

    public static int NameHolidays = 0x7f10002b;

    public static int NameNameGraph = 0x7f10002c;

    public static int NewGraphAdded = 0x7f10002d;

    public static int NightShift = 0x7f10002e;

    public static int Note = 0x7f10002f;

    public static int NotificationReminder = 0x7f100030;

    public static int Plus = 0x7f100031;

    public static int QuestionAddDate = 0x7f100032;

    public static int QuestionDayOrNightShift = 0x7f100033;

    public static int Reminder = 0x7f100034;

    public static int Save = 0x7f100035;

    public static int SetAlarm = 0x7f100036;

    public static int Settings = 0x7f100037;

    public static int Today = 0x7f100038;

    public static int WorkDays = 0x7f100039;

    public static int Yellow = 0x7f10003a;

    public static int app_name = 0x7f10005c;

    public static int title_feature1 = 0x7f100137;
  }

  public static final class style {

    private style() {}

    public static int AppBaseTheme = 0x7f11000b;

    public static int AppTheme = 0x7f11000c;

    public static int AppTheme_MaterialTimePickerTheme = 0x7f11000d;
  }

  public static final class xml {

    private xml() {}

    public static int widget_provider = 0x7f130001;
  }
}
