package com.melvivo.app;

/**
 * Resource IDs.
 */
public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int app_name    = 2131689502;
        public static int default_web_client_id = 2131689535;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_google_logo  = 2131230876;
        public static int ic_apple_logo   = 2131230831;
        public static int ic_x            = 2131230886;
        public static int ic_telegram     = 2131230885;
        public static int ic_instagram    = 2131230877;
        public static int ic_launcher_fg_k = 2131230879;
        public static int ic_launcher_bg_k = 2131230878;
        public static int logo_ktx_trade  = 2131230887;
        public static int ic_launcher_foreground = 2131230880;
        public static int ic_stat_ktx = 2131230884;
        public static int ic_ex_tabdeal = 2131230870;
        public static int ic_ex_ramzinex = 2131230869;
        public static int ic_ex_exir = 2131230854;
        public static int ic_ex_wallex = 2131230873;
        public static int ic_ex_nobitex = 2131230863;
        public static int ic_ex_raastin = 2131230868;
        public static int ic_ex_bitpin = 2131230846;
        public static int ic_ex_kucoin = 2131230860;
        public static int ic_ex_mexc = 2131230862;
        public static int ic_ex_gate = 2131230855;
        public static int ic_ex_htx = 2131230858;
        public static int ic_ex_bitget = 2131230842;
        public static int ic_ex_whitebit = 2131230874;
        public static int ic_ex_ascendex = 2131230838;
        public static int ic_ex_cryptocom = 2131230852;
        public static int ic_ex_deribit = 2131230853;
        public static int ic_ex_lbank = 2131230861;
        public static int ic_ex_hitbtc = 2131230857;
        public static int ic_ex_bitstamp = 2131230848;
        public static int ic_ex_ompfinex = 2131230865;
        public static int ic_ex_bitmex = 2131230845;
        public static int ic_ex_bitmart = 2131230844;
        public static int ic_ex_bitrue = 2131230847;
        public static int ic_ex_bingx = 2131230840;
        public static int ic_ex_binance = 2131230839;
        public static int ic_ex_bybit = 2131230849;
        public static int ic_ex_coinex = 2131230851;
        public static int ic_ex_phemex = 2131230866;
        public static int ic_ex_toobit = 2131230871;
        public static int ic_ex_poloniex = 2131230867;
        public static int ic_ex_okx = 2131230864;
        public static int ic_ex_bitfinex = 2131230841;
        public static int ic_ex_coinbase = 2131230850;
        public static int ic_ex_gemini = 2131230856;
        public static int ic_ex_kraken = 2131230859;
        public static int ic_ex_bithumb = 2131230843;
        public static int ic_ex_upbit = 2131230872;
        public static int ic_ex_woox = 2131230875;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int network_security_config = 2131886082;
        public static int update_paths = 2131886083;
    }

    public static final class style {
        private style() {}
        public static int Theme_MelviVo = 2131755280;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;
    }

    public static final class font {
        private font() {}
        public static int yekan_bakh_regular  = 0x7f090003;
        public static int yekan_bakh_semibold = 0x7f090004;
        public static int yekan_bakh_bold     = 0x7f090002;
        public static int qurova_semibold     = 0x7f090001;
        public static int qurova_bold         = 0x7f090000;
    }

    public static final class color {
        private color() {}
        /** Adaptive-icon background color. */
        public static int ic_launcher_background = 0x7f060041;
    }
}
