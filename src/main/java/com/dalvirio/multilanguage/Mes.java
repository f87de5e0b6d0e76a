/*
 * Named message codes, each equal to its own name, used as prefixes of logged error messages;
 * these files log only Mes003.
 */
package com.dalvirio.multilanguage;

public class Mes {
    public static final String Mes000 = "Mes000";
    public static final String Mes001 = "Mes001";
    public static final String Mes002 = "Mes002";
    public static final String Mes003 = "Mes003";
    public static final String Mes004 = "Mes004";
    public static final String Mes005 = "Mes005";
    public static final String Mes006 = "Mes006";
    public static final String Mes007 = "Mes007";
    public static final String Mes008 = "Mes008";
    public static final String Mes009 = "Mes009";
    public static final String Mes010 = "Mes010";
    public static final String Mes011 = "Mes011";
    public static final String Mes012 = "Mes012";
    public static final String Mes013 = "Mes013";
    public static final String Mes014 = "Mes014";
    public static final String Mes015 = "Mes015";
    public static final String Mes016 = "Mes016";
    public static final String Mes017 = "Mes017";
    public static final String Mes018 = "Mes018";
}
