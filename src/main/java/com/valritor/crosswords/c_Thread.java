/*
 * A thin BBThread subclass. m_Strdup returns its argument unchanged, and the constructor just
 * returns this.
 */
package com.valritor.crosswords;

class c_Thread extends BBThread{
  public static String m_Strdup(String str){ return str; }
  public final c_Thread m_Thread_new(){ return this; }
}
