/*
 * Rotates a node to a target angle at a fixed angular speed, taking the shorter way round. On
 * activation it reads the node's start angle, picks a direction and arc length, and turns the arc
 * into a duration. Each step adds elapsed time and asks the tween function for the current angle.
 * The done check then snaps to the final angle, queues any chained action and notifies the
 * callback.
 */
package com.valritor.crosswords;

class c_RotateToAction extends c_Action{
	float m__finalAngle = 0.0F;
	float m__angularVelocity = 0.0F;
	c_IActionCallback m__callbackReceiver = null;
	int m__tween = 0;
	int m__elapsedTime = 0;
	float m__startAngle = 0.0F;
	float m__delta = 0.0F;
	int m__timeMs = 0;

	public final void p_init10(float angle, float velocity, c_IActionCallback callback, int tween){
		m__finalAngle = bb_utilities.g_normalizeAngle(angle);
		// Velocity is given per second; dividing by 1000 stores angle per millisecond, which
		// matches the millisecond deltas that doStep adds.
		m__angularVelocity = bb_math.g_Abs2(velocity / 1000.0F);
		m__callbackReceiver = callback;
		m__tween = tween;
	}

	public final c_RotateToAction m_RotateToAction_new(float angle, float velocity, c_IActionCallback callback, int tween){
		super.m_Action_new();
		p_init10(angle, velocity, callback, tween);
		return this;
	}

	public final c_RotateToAction m_RotateToAction_new2(){
		super.m_Action_new();
		return this;
	}

	@Override
	public final void p_onActivated(c_Node2d node){
		m__elapsedTime = 0;
		m__startAngle = node.p_angle();
		m__delta = m__finalAngle - m__startAngle;
		// rotate in the shorter direction
		int dir = (m__delta > 180.0F || (m__delta > -180.0F && m__delta < 0.0F)) ? -1 : 1;
		// Each branch recomputes the arc as a positive amount in the chosen direction, wrapping
		// through 360 when needed. For example, start 350 and final 10 give delta -340 and dir 1,
		// so the arc is 10 + (360 - 350) = 20.
		if(dir == -1){
			if(m__startAngle >= m__finalAngle){
				m__delta = m__startAngle - m__finalAngle;
			} else{
				m__delta = m__startAngle + (360.0F - m__finalAngle);
			}
		} else{
			if(m__startAngle <= m__finalAngle){
				m__delta = m__finalAngle - m__startAngle;
			} else{
				m__delta = m__finalAngle + (360.0F - m__startAngle);
			}
		}
		m__angularVelocity = bb_math.g_Abs2(m__angularVelocity);
		// Duration is arc divided by speed, truncated to whole milliseconds, and a zero arc makes
		// isDone finish on its first check. The sign is applied only afterwards, so the duration
		// stays positive.
		m__timeMs = (int) (m__delta / m__angularVelocity);
		m__angularVelocity *= dir;
		m__delta *= dir;
	}

	@Override
	public final boolean p_isDone(c_Node2d node, int delta){
		if(m__elapsedTime >= m__timeMs){
			node.p_setAngle(m__finalAngle);
			if(p_nextAction() != null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(m__callbackReceiver != null){
				m__callbackReceiver.p_onActionComplete(this, node);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void p_doStep(c_Node2d node, int delta){
		m__elapsedTime += delta;
		node.p_setAngle(bb_tweening.g_Tweening(m__tween, m__elapsedTime, m__startAngle, m__delta, m__timeMs));
	}
}
