package com.valritor.crosswords;

/**
 * Emits copies of one image from its position (a node of size 0): once m_emitting is set and the
 * start delay has passed, at the emission rate until m_maxEmittedParticles have left (0: no
 * limit). Each setter takes a value and a variance: every particle gets the value plus a random
 * amount within +-variance. Speeds, rates and lifespans are per second; angles in degrees.
 * The particles move on each draw, by the time since the previous draw.
 */
class c_Emitter extends c_Node2d{
	c_Image m_image=null;
	int[] m_startColor=null;
	int[] m_endColor=null;
	boolean m_recycleParticles=false;
	c_List2 m_particles=(new c_List2()).m_List_new();
	c_ArrayList14 m_cache=(new c_ArrayList14()).m_ArrayList_new();
	boolean m_emitting=false;
	int m_emittedParticleCount=0;
	int m_maxEmittedParticles=0;
	float m_startDelay=0.0f;
	float m_emissionRate=10.0f;
	float m_emissionRateVar=0.0f;
	float m_emissionAngle=0.0f;
	float m_emissionAngleVar=0.0f;
	float m_toEmit=0.0f;
	float m_particleSize=0.0f;
	float m_particleSizeVar=0.0f;
	float m_particleSpeed=0.0f;
	float m_particleSpeedVar=0.0f;
	float m_particleAngle=0.0f;
	float m_particleAngleVar=0.0f;
	float m_particleAngularVelocity=0.0f;
	float m_particleAngularVelocityVar=0.0f;
	float m_particleGrowthRate=0.0f;
	float m_fadeRate=0.0f;
	float m_fadeRateVar=0.0f;
	float m_particleLifespan=1.0f;
	float m_particleLifespanVar=0.0f;
	float m_friction=1.0f;
	int m_lastMillis=-1;
	/**
	 * The image is drawn at m_particleSize wide (its own width until set). Particles are tinted from
	 * the start colour to the end colour over their life when colours are given (null: untinted).
	 * With t_recycleParticles dead particles go back to the cache that p_cacheParticles fills.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image,int[] t_startColor,int[] t_endColor,boolean t_recycleParticles){
		super.m_Node2d_new();
		m_image=t_image;
		m_startColor=t_startColor;
		m_endColor=t_endColor;
		m_recycleParticles=t_recycleParticles;
		// The default size is the image width, so particles draw at scale 1 until a size is set.
		m_particleSize=(float)t_image.p_Width();
		return this;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m_particleSize=t_size;
		m_particleSizeVar=t_var;
	}
	/**
	 * Alpha change per second; negative fades out.
	 */
	public final void p_setFadeRate(float t_rate,float t_var){
		m_fadeRate=t_rate;
		m_fadeRateVar=t_var;
	}
	/**
	 * Particles per second.
	 */
	public final void p_setEmissionRate(float t_rate,float t_var){
		m_emissionRate=t_rate;
		m_emissionRateVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m_particleSpeed=t_speed;
		m_particleSpeedVar=t_var;
	}
	/**
	 * The share of its speed a particle keeps after each second.
	 */
	public final void p_setFriction(float t_friction){
		m_friction=t_friction;
	}
	public final void p_setParticleAngularVelocity(float t_velocity,float t_var){
		m_particleAngularVelocity=t_velocity;
		m_particleAngularVelocityVar=t_var;
	}
	/**
	 * Change of the particle size per second; a particle that shrinks to nothing dies.
	 */
	public final void p_setParticleGrowthRate2(float t_rate){
		m_particleGrowthRate=t_rate;
	}
	public final void p_setParticleLifespan(float t_seconds,float t_var){
		m_particleLifespan=t_seconds;
		m_particleLifespanVar=t_var;
	}
	/**
	 * Seconds to wait, once emitting, before the first particle.
	 */
	public final void p_setStartDelay(float t_seconds){
		m_startDelay=t_seconds;
	}
	/**
	 * Fills the cache ahead of time, so emitting allocates nothing until the cache runs dry.
	 */
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			m_cache.p_Add12((new c_Particle()).m_Particle_new());
		}
	}
	public final float p_vary(float t_value,float t_var){
		return t_value+bb_random.g_Rnd2(-t_var,t_var);
	}
	public final void p_emit(){
		c_Particle t_p=null;
		// A cached particle has every field set below, so nothing carries over from its last life.
		if(m_cache.p_Size()>0){
			t_p=m_cache.p_RemoveLast();
		}else{
			t_p=(new c_Particle()).m_Particle_new();
		}
		// The emission angle goes to radians for cos and sin; the particle's own angle stays in
		// degrees.
		float t_direction=(float)Math.toRadians(p_vary(m_emissionAngle,m_emissionAngleVar));
		float t_speed=p_vary(m_particleSpeed,m_particleSpeedVar);
		// Positions are relative to the emitter; p_draw translates to the emitter before drawing.
		t_p.m_x=0.0f;
		t_p.m_y=0.0f;
		t_p.m_vx=t_speed*(float)Math.cos(t_direction);
		t_p.m_vy=t_speed*(float)Math.sin(t_direction);
		t_p.m_angle=p_vary(m_particleAngle,m_particleAngleVar);
		t_p.m_angularVelocity=p_vary(m_particleAngularVelocity,m_particleAngularVelocityVar);
		t_p.m_size=p_vary(m_particleSize,m_particleSizeVar);
		t_p.m_growthRate=m_particleGrowthRate;
		t_p.m_alpha=1.0f;
		t_p.m_fadeRate=p_vary(m_fadeRate,m_fadeRateVar);
		t_p.m_lifespan=p_vary(m_particleLifespan,m_particleLifespanVar);
		t_p.m_age=0.0f;
		m_particles.p_AddLast2(t_p);
		m_emittedParticleCount+=1;
	}
	public final void p_update(float t_seconds){
		if(m_emitting){
			// The delay keeps counting below 0 and is never reset, so emitting again later starts
			// at once.
			m_startDelay-=t_seconds;
			if(m_startDelay<=0.0f){
				// m_toEmit carries the fraction between frames: 10 per second over 0.016 s adds
				// 0.16, so a particle leaves every 6 or 7 frames.
				m_toEmit+=p_vary(m_emissionRate,m_emissionRateVar)*t_seconds;
				// Checking m_emitting stops the burst inside this loop as soon as the maximum is
				// reached.
				while(m_toEmit>=1.0f && m_emitting){
					m_toEmit-=1.0f;
					p_emit();
					if(m_maxEmittedParticles>0 && m_emittedParticleCount>=m_maxEmittedParticles){
						m_emitting=false;
					}
				}
			}
		}
		// Dropping the leftover fraction keeps a restart from emitting it all at once.
		if(!m_emitting){
			m_toEmit=0.0f;
		}
		// Per-second friction scaled to this step: 0.5 over 0.1 s keeps 0.5^0.1 = 0.933, and ten
		// such steps keep 0.5.
		float t_keep=(float)Math.pow(m_friction,t_seconds);
		c_Node9 t_node=m_particles.m__head.m__succ;
		while(t_node!=m_particles.m__head){
			// Read the next node first, because p_Remove5 unlinks this one.
			c_Node9 t_next=t_node.m__succ;
			c_Particle t_p=t_node.m__data;
			t_p.m_age+=t_seconds;
			t_p.m_vx*=t_keep;
			t_p.m_vy*=t_keep;
			t_p.m_x+=t_p.m_vx*t_seconds;
			t_p.m_y+=t_p.m_vy*t_seconds;
			t_p.m_angle+=t_p.m_angularVelocity*t_seconds;
			t_p.m_size+=t_p.m_growthRate*t_seconds;
			t_p.m_alpha+=t_p.m_fadeRate*t_seconds;
			if(t_p.m_age>=t_p.m_lifespan || t_p.m_size<=0.0f || t_p.m_alpha<=0.0f){
				t_node.p_Remove5();
				// Without recycling the dead particle is dropped; with it the cache grows by one.
				if(m_recycleParticles){
					m_cache.p_Add12(t_p);
				}
			}
			t_node=t_next;
		}
	}
	public final int p_colorPart(int t_i,float t_life){
		if(m_endColor==null){
			return m_startColor[t_i];
		}
		// Linear per channel, then truncated: start 255 and end 0 at life 0.5 give 127.
		return (int)(m_startColor[t_i]+(m_endColor[t_i]-m_startColor[t_i])*t_life);
	}
	@Override
	public void p_draw(){
		int t_now=bb_app.g_Millisecs();
		// The first draw has no earlier time, so it only starts the clock.
		if(m_lastMillis>=0){
			p_update((float)(t_now-m_lastMillis)/1000.0f);
		}
		m_lastMillis=t_now;
		// Particles still move while hidden. && binds first: return when hidden, or when nothing
		// is alive and nothing is being emitted.
		if(!p_visible() || m_particles.m__head.m__succ==m_particles.m__head && !m_emitting){
			return;
		}
		// Keep frames coming while the burst lives.
		bb_director.g_invalidated=true;
		float t_alpha=bb_graphics.g_GetAlpha();
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(p_x(),p_y());
		// A centre handle makes particles rotate and scale about their middle; it is set on the
		// image object itself.
		m_image.p_SetHandle((float)m_image.p_Width()*0.5f,(float)m_image.p_Height()*0.5f);
		for(c_Node9 t_node=m_particles.m__head.m__succ;t_node!=m_particles.m__head;t_node=t_node.m__succ){
			c_Particle t_p=t_node.m__data;
			// Size 32 on a 64-pixel-wide image gives scale 0.5.
			float t_scale=t_p.m_size/(float)m_image.p_Width();
			// Alpha can pass 1 with a positive fade rate, so it is capped, then scaled by the
			// node's alpha.
			bb_graphics.g_SetAlpha(bb_math.g_Min2(t_p.m_alpha,1.0f)*p_alpha());
			if(m_startColor!=null){
				// Capped at 1 so the tint never runs past the end colour.
				float t_life=bb_math.g_Min2(t_p.m_age/t_p.m_lifespan,1.0f);
				bb_graphics.g_SetColor((float)p_colorPart(0,t_life),(float)p_colorPart(1,t_life),(float)p_colorPart(2,t_life));
			}
			bb_graphics.g_DrawImage2(m_image,t_p.m_x,t_p.m_y,t_p.m_angle,t_scale,t_scale,0);
		}
		// Colour back to white and alpha to its earlier value, so later drawing is not tinted.
		if(m_startColor!=null){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_PopMatrix();
	}
}
