/*
 * Boxes a single float so it can be passed around as an object. The constructors set it from an
 * int or a float and return this for chaining, and the value reads back as a float or a string.
 */
package com.valritor.crosswords;

class c_FloatObject {
    float m_value = 0.0f;
    c_FloatObject() {
    }
    public final c_FloatObject m_FloatObject_new(int arg_value) {
        m_value = (float)arg_value;
        return this;
    }
    public final c_FloatObject m_FloatObject_new2(float arg_value) {
        m_value = arg_value;
        return this;
    }
    public final String p_ToString() {
        return String.valueOf(m_value);
    }
    public final float p_ToFloat() {
        return m_value;
    }
    public final c_FloatObject m_FloatObject_new3() {
        return this;
    }
}
