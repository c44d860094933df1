package com.valritor.crosswords;

/**
 * One particle of a c_Emitter, in the emitter's own space: pixels, degrees and seconds.
 */
class c_Particle{
	float m_x=0.0f;
	float m_y=0.0f;
	float m_vx=0.0f;
	float m_vy=0.0f;
	float m_angle=0.0f;
	float m_angularVelocity=0.0f;
	float m_size=0.0f;
	float m_growthRate=0.0f;
	float m_alpha=1.0f;
	float m_fadeRate=0.0f;
	float m_lifespan=0.0f;
	float m_age=0.0f;
	/**
	 * Returns this, so a particle is made as new c_Particle().m_Particle_new() and the call can be
	 * chained.
	 */
	public final c_Particle m_Particle_new(){
		return this;
	}
}
