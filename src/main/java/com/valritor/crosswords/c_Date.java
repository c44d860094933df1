package com.valritor.crosswords;

/**
 * A wall-clock date and time to the second. It is kept as seconds counted as if the date were
 * UTC, so shifting and comparing ignore time zones and daylight saving.
 */
class c_Date{
	long m_time;
	public c_Date(){
		m_time=0;
	}
	static java.util.Calendar m_Calendar(){
		// UTC has no daylight saving, so every wall-clock time exists exactly once and shifts are
		// exact.
		java.util.Calendar t_c=new java.util.GregorianCalendar(java.util.TimeZone.getTimeZone("UTC"));
		// Zeroes every field, milliseconds included, so the stored times are whole seconds.
		t_c.clear();
		return t_c;
	}
	/**
	 * t_date as bb_app.g_GetDate2 gives it: year, month 1-12, day, hour, minute, second (ms not
	 * kept).
	 */
	public final c_Date m_Date_new2(int[] t_date){
		java.util.Calendar t_c=m_Calendar();
		// Calendar months count from 0. Leniency rolls values over, so month 13 becomes January of
		// the next year.
		t_c.set(t_date[0],t_date[1]-1,t_date[2],t_date[3],t_date[4],t_date[5]);
		// The division is exact, since milliseconds were cleared.
		m_time=t_c.getTimeInMillis()/1000;
		return this;
	}
	/**
	 * Reads "YYYY-MM-DDTHH:MM:SS" as p_toISOString writes it.
	 */
	public final c_Date m_Date_new3(String t_iso){
		int[] t_date=new int[6];
		for(int t_i=0;t_i<6;t_i=t_i+1){
			// Fields start at 0 (4 digits), then 5, 8, 11, 14 and 17 (2 digits each). A short
			// string or a non-digit throws.
			int t_from=t_i==0?0:2+3*t_i;
			t_date[t_i]=Integer.parseInt(t_iso.substring(t_from,t_i==0?4:t_from+2));
		}
		return m_Date_new2(t_date);
	}
	public final String p_toISOString(){
		java.util.Calendar t_c=m_Calendar();
		t_c.setTimeInMillis(m_time*1000);
		// Locale.US keeps ASCII digits whatever the device locale is.
		return String.format(java.util.Locale.US,"%04d-%02d-%02dT%02d:%02d:%02d",t_c.get(java.util.Calendar.YEAR),t_c.get(java.util.Calendar.MONTH)+1,t_c.get(java.util.Calendar.DAY_OF_MONTH),t_c.get(java.util.Calendar.HOUR_OF_DAY),t_c.get(java.util.Calendar.MINUTE),t_c.get(java.util.Calendar.SECOND));
	}
	public final void p_shiftBy(int t_days,int t_hours,int t_minutes,int t_seconds){
		// 24L makes the arithmetic long from the start. 1 day and 2 hours give 93600 s.
		m_time+=((t_days*24L+t_hours)*60+t_minutes)*60+t_seconds;
	}
	/**
	 * Negative when this is earlier than t_other, 0 when equal, positive when later.
	 */
	public final int p_Compare4(c_Date t_other){
		return Long.compare(m_time,t_other.m_time);
	}
	/**
	 * Seconds from t_from to t_to, positive when t_to is later.
	 */
	public static int m_diffInSeconds(c_Date t_from,c_Date t_to){
		// Narrowed to int, so spans over about 68 years overflow.
		return (int)(t_to.m_time-t_from.m_time);
	}
}
