package com.nortazo.constants;

import com.mikepenz.materialize.color.Material;

/**
 * Pairs of theme colors, partly taken from the material design palette.
 */

public enum ThemeConstant {
    /**
     * Each constant pairs two colour strings, and callers read them through getColor1 and
     * getColor2. Material entries give hex strings from the palette; the others are literal
     * "#RRGGBB" strings.
     */
    PG(Material.Purple._500.getAsString(),Material.Green._500.getAsString()),
    B_BG(Material.Brown._400.getAsString(),Material.BlueGrey._500.getAsString()),
    CT("#09bcd3","#009688"),               // cyan & teal
    CG(Material.Cyan._500.getAsString(),Material.Green._500.getAsString()), // cyan & green
    /**
     * Kept next to LA, which uses the darker 800 shade of the same two hues.
     */
    LA_OLD(Material.Lime._600.getAsString(),Material.Amber._600.getAsString()),// green & orange
    LA(Material.Lime._800.getAsString(),Material.Amber._800.getAsString()),// green & orange
    Y_GREY("#FFB937","#757575"),
    QC("#FFB300","#1565C0"),  // Yellow & Blue / Orange & Blue
    BG_DO(Material.BlueGrey._500.getAsString(),Material.DeepOrange._500.getAsString()),
    DO_DP(Material.DeepOrange._400.getAsString(),Material.DeepPurple._400.getAsString()),
    GR_BL("#00A99D","#5674B9"),
    DB_DR("#3e4095","#db363c"), // Dark Blue & Dark Red

    /**
     * Same colours as QC with the order swapped, so color1 and color2 change places.
     */
    BLUE_YELLO("#1565C0","#FFB300"), // Dark Blue & Dark Yellow
    GREY_RED("#f82e4f","#5a5a59"),//  Red & Dark Grey
    BLUE_GREY_OLD("#1f3277","#acaaa9"),// Blue & Grey
    BLUE_GREY("#1f3277","#5a5a59"),// Blue & Grey
    BLUE_ORANGE("#173269","#df6017"),// Dark Blue & Dark Orange
    BLUE_RED("#09456a","#e24040"),// Blueish Black / Orangish Red
    /**
     * BLUE_RED with its two colours swapped.
     */
    RED_BLUE("#e24040","#09456a"),// Orangish Red / Blueish Black

    LIGHTGREEN_BLUE("#9fcd4d","#0070a2"),
    RED_GOLDEN("#9c1114","#c7ab61"),// Pompeian red & Tuscan Tan
    ORANGE_BLUE("#f58c33","#3d4094"),//  orange/ blue
    BLUEGREY_YELLO("#2f4169","#ffb814"),//  Dark blue & yellow

    /**
     * The hex values are repeated in the trailing note, so changing the literals means changing
     * the note too.
     */
    DS_IG("#FF9933","#138808"),// Deep Saffron & India Green / FF9933 / 138808
    GREEN_RED(Material.Green._500.getAsString(),Material.Red._500.getAsString()),

    PO_VC("#FF8025","#00AAEE"),// Pumpkin orange :FF8025 Vivid Cerulean :00AAEE
    VC_DCP("#00AAEE","#EF3038"),// Vivid Cerulean :00AAEE Dark Candy Apple Red :EF3038
    VC_YB("#00AAEE","#0F4D92"),// Vivid Cerulean :00AAEE Ultramarine Blue:0F4D92
    BRGREEN_ARED("#004225","#D3212D"),// British Racing Green :004225 Apple Red :D3212D
    ORANGE_RED("#f58c33","#9c1114"),//  orange/ Red
    MM_CCB("#AD4379","#28589C"),//  Metallic Mountbatten-Pink: AD4379  Cobalt Cerulean Blue: 28589C
    SG_BB("#299617","#0070FF"),//  Spanish Green: 299617  Brilliant Blue: 0070FF
    LL_MG("#26619C","#4C9141"),//  I -Lapis Lazuli: 26619C II -Medium Green: 4C9141
    TB_BG("#8063C5","#2B9ABB"),// Medium Turquoise: 8063C5 Brandeis Blue: 2B9ABB
    TANGERINE_BROWN("#F28500","#694333"),// Tangerine Orange Peel Orange: F28500 Brownish: 694333
    YB_CB("#1A1B3A","#C5A768"),// Yale Blue:1A1B3A Cameo Brown: C5A768
    WINE_MG("#701C39","#084258"),//  Wine: 701C39 Midnight Green: 084258
    HB_FLAME("#0368B0","#E95622"),//  Honolulu Blue: 0368B0 Flame: E95622
    AG(Material.Amber._800.getAsString(),Material.Green._500.getAsString()),
    SG_CC("#088B4E","#BB5738");// Sea Green: 088B4E Cocoa Brown: BB5738


    /**
     * These are public and not final, so any caller can overwrite a theme's colours for the rest
     * of the process.
     */
    public String color1,color2;

    private ThemeConstant(String color1,String color2){
        this.color1= color1;
        this.color2=color2;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }
}
