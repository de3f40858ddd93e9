package co.torravel.mivemex.common.data.local.db;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.dao.A0_2;
import app.database.dao.B0_2;
import app.database.dao.B1_2;
import app.database.dao.C1_2;
import app.database.dao.C_2;
import app.database.dao.D0_2;
import app.database.dao.E0_2;
import app.database.dao.E1_2;
import app.database.dao.F1_2;
import app.database.dao.F_2;
import app.database.dao.G0_2;
import app.database.dao.H0_2;
import app.database.dao.H1_2;
import app.database.dao.H_2;
import app.database.dao.I1_2;
import app.database.dao.J0_2;
import app.database.dao.J_2;
import app.database.dao.K0_2;
import app.database.dao.K1_2;
import app.database.dao.K_2;
import app.database.dao.L1_2;
import app.database.dao.M0_2;
import app.database.dao.M_2;
import app.database.dao.N0_2;
import app.database.dao.N1_2;
import app.database.dao.N_2;
import app.database.dao.O1_2;
import app.database.dao.P0_2;
import app.database.dao.P_2;
import app.database.dao.Q0_2;
import app.database.dao.Q_2;
import app.database.dao.S0_2;
import app.database.dao.T0_2;
import app.database.dao.T_2;
import app.database.dao.U_2;
import app.database.dao.V0_2;
import app.database.dao.W0_2;
import app.database.dao.W_2;
import app.database.dao.X_2;
import app.database.dao.Y0_2;
import app.database.dao.Z0_2;
import app.database.dao.Z_2;
import app.database.dao.a0_2;
import app.database.dao.b1_2;
import app.database.dao.c0_2;
import app.database.dao.c1_2;
import app.database.dao.d0_2;
import app.database.dao.e1_2;
import app.database.dao.f0_2;
import app.database.dao.f1_2;
import app.database.dao.f_2;
import app.database.dao.g0_2;
import app.database.dao.h;
import app.database.dao.h1_2;
import app.database.dao.i0_2;
import app.database.dao.i_2;
import app.database.dao.j0_2;
import app.database.dao.k1_2;
import app.database.dao.k_2;
import app.database.dao.l0_2;
import app.database.dao.l_2;
import app.database.dao.m0_2;
import app.database.dao.m1_2;
import app.database.dao.n1_2;
import app.database.dao.n_2;
import app.database.dao.o0_2;
import app.database.dao.o_2;
import app.database.dao.p0_2;
import app.database.dao.p1_2;
import app.database.dao.q1_2;
import app.database.dao.r0_2;
import app.database.dao.r_2;
import app.database.dao.s0_2;
import app.database.dao.s1_2;
import app.database.dao.s_2;
import app.database.dao.t1_2;
import app.database.dao.u0_2;
import app.database.dao.v0_2;
import app.database.dao.v1_2;
import app.database.dao.v_2;
import app.database.dao.w1_2;
import app.database.dao.x0_2;
import app.database.dao.x_2;
import app.database.dao.y0_2;
import app.database.dao.y1_2;
import app.database.dao.y_2;
import app.database.dao.z1_2;

import tasks.e_2;
import tasks.j_2;
import androidx.room.RoomDatabase;

/**
 * Holds one lazily built data-access object per volatile field and hands each out through an
 * accessor that passes this database to its constructor. Field letters do not follow accessor
 * letters, and some names are shared across kinds: method d0() fills field T, while field d0 backs
 * i0(). The same 46 table names appear in d(), e(), a() and b() in the same order, so adding,
 * removing or renaming a table means editing every one of those lists.
 */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Volatile because every accessor reads its field once without holding the lock. Without it, a
	 * thread could see a non-null reference before the constructor's writes were visible and use a
	 * half-built object.
	 */
	public volatile N_2 A;
	public volatile K_2 B;
	/**
	 * Backs w(). It holds an s_2, which w() returns typed as r_2.
	 */
	public volatile s_2 ixneNoDao;
	public volatile C_2 D;
	public volatile C1_2 E;
	public volatile z1_2 F;
	public volatile w1_2 G;
	public volatile B0_2 H;
	public volatile v0_2 I;
	public volatile H_2 J;
	public volatile y0_2 K;
	public volatile s0_2 L;
	public volatile p0_2 M;
	public volatile y_2 N;
	public volatile j0_2 O;
	public volatile c1_2 P;
	public volatile f1_2 Q;
	public volatile q1_2 R;
	public volatile t1_2 S;
	public volatile H0_2 T;
	public volatile K0_2 U;
	public volatile E0_2 V;
	public volatile k1_2 W;
	public volatile n1_2 X;
	public volatile N0_2 Y;
	public volatile Z0_2 Z;
	/**
	 * Backs T(), not a0(). The method a0() uses field X.
	 */
	public volatile Q0_2 a0;
	public volatile W0_2 b0;
	public volatile T0_2 c0;
	/**
	 * Backs i0(), not d0(). The method d0() uses field T.
	 */
	public volatile I1_2 d0;
	/**
	 * Backs k0(), not e0(). The method e0() uses field G.
	 */
	public volatile O1_2 e0;
	/**
	 * Backs x(), not f0(). The method f0() uses field F.
	 */
	public volatile v_2 f0;
	public volatile f_2 m;
	public volatile i_2 n;
	public volatile m4.c_2 o;
	public volatile l_2 p;
	public volatile F1_2 q;
	public volatile L1_2 r;
	public volatile m0_2 s;
	public volatile o_2 t;
	public volatile d0_2 u;
	public volatile g0_2 v;
	public volatile U_2 w;
	public volatile X_2 x;
	public volatile a0_2 y;
	public volatile Q_2 z;

	/**
	 * Returns the K_2 kept in field B, typed as J_2. Note that A() uses B and B() uses A. The
	 * unlocked null check is the fast path once the object exists. Only the first callers take the
	 * lock, and that lock is this database object, shared by all 46 accessors.
	 */
	@Override
	public final J_2 A() {
		if (this.B != null) {
			return this.B;
		} else {
			synchronized (this) {
				// Checked again under the lock because another thread may have built the object
				// while this one waited. Without the second check, two instances would be made and
				// the later one would replace one that was already handed out.
				if (this.B == null) {
					this.B = new K_2(this);
				}
				return this.B;
			}
		}
	}

	/**
	 * Returns the N_2 kept in field A, typed as M_2. It uses the same double-checked creation as
	 * A(), so at most one N_2 exists per database.
	 */
	@Override
	public final M_2 B() {
		if (this.A != null) {
			return this.A;
		} else {
			synchronized (this) {
				if (this.A == null) {
					this.A = new N_2(this);
				}
				return this.A;
			}
		}
	}

	/**
	 * Returns the Q_2 kept in field z, typed as P_2. It is built on first call and reused after
	 * that.
	 */
	@Override
	public final P_2 C() {
		if (this.z != null) {
			return this.z;
		} else {
			synchronized (this) {
				if (this.z == null) {
					this.z = new Q_2(this);
				}
				return this.z;
			}
		}
	}

	/**
	 * Returns the U_2 kept in field w, typed as T_2. The field name matches the method w() only by
	 * chance, because w() uses ixneNoDao.
	 */
	@Override
	public final T_2 D() {
		if (this.w != null) {
			return this.w;
		} else {
			synchronized (this) {
				if (this.w == null) {
					this.w = new U_2(this);
				}
				return this.w;
			}
		}
	}

	/**
	 * Returns the X_2 kept in field x, typed as W_2. The method x() reads field f0, not this
	 * field.
	 */
	@Override
	public final W_2 E() {
		if (this.x != null) {
			return this.x;
		} else {
			synchronized (this) {
				if (this.x == null) {
					this.x = new X_2(this);
				}
				return this.x;
			}
		}
	}

	/**
	 * Returns the a0_2 kept in field y, typed as Z_2. The method y() reads field D.
	 */
	@Override
	public final Z_2 F() {
		if (this.y != null) {
			return this.y;
		} else {
			synchronized (this) {
				if (this.y == null) {
					this.y = new a0_2(this);
				}
				return this.y;
			}
		}
	}

	/**
	 * Returns the s_2 kept in ixneNoDao, typed as r_2. Like every accessor here, the
	 * instance is created once under the shared lock and reused.
	 */
	@Override
	public final r_2 w() {
		if (this.ixneNoDao != null) {
			return this.ixneNoDao;
		} else {
			synchronized (this) {
				if (this.ixneNoDao == null) {
					this.ixneNoDao = new s_2(this);
				}
				return this.ixneNoDao;
			}
		}
	}

	/**
	 * Returns the C_2 kept in field D, typed with the fully qualified app.database.dao.A_2. That
	 * same qualified class is also the key used in j().
	 */
	@Override
	public final app.database.dao.A_2 y() {
		if (this.D != null) {
			return this.D;
		} else {
			synchronized (this) {
				if (this.D == null) {
					this.D = new C_2(this);
				}
				return this.D;
			}
		}
	}

	/**
	 * Returns the H_2 kept in field J, typed as F_2. The method J() reads field O.
	 */
	@Override
	public final F_2 z() {
		if (this.J != null) {
			return this.J;
		} else {
			synchronized (this) {
				if (this.J == null) {
					this.J = new H_2(this);
				}
				return this.J;
			}
		}
	}

	/**
	 * Returns the d0_2 kept in field u, typed as c0_2. The method u() reads field p.
	 */
	@Override
	public final c0_2 G() {
		if (this.u != null) {
			return this.u;
		} else {
			synchronized (this) {
				if (this.u == null) {
					this.u = new d0_2(this);
				}
				return this.u;
			}
		}
	}

	/**
	 * Returns the g0_2 kept in field v, typed as f0_2. The method v() reads field t.
	 */
	@Override
	public final f0_2 H() {
		if (this.v != null) {
			return this.v;
		} else {
			synchronized (this) {
				if (this.v == null) {
					this.v = new g0_2(this);
				}
				return this.v;
			}
		}
	}

	/**
	 * Returns the C1_2 kept in field E, typed as B1_2. It is created at most once per database.
	 */
	@Override
	public final B1_2 g0() {
		if (this.E != null) {
			return this.E;
		} else {
			synchronized (this) {
				if (this.E == null) {
					this.E = new C1_2(this);
				}
				return this.E;
			}
		}
	}

	/**
	 * Returns the y_2 kept in field N, typed as x_2. The method N() reads field I.
	 */
	@Override
	public final x_2 I() {
		if (this.N != null) {
			return this.N;
		} else {
			synchronized (this) {
				if (this.N == null) {
					this.N = new y_2(this);
				}
				return this.N;
			}
		}
	}

	/**
	 * Returns the j0_2 kept in field O, typed as i0_2. The method O() reads field K.
	 */
	@Override
	public final i0_2 J() {
		if (this.O != null) {
			return this.O;
		} else {
			synchronized (this) {
				if (this.O == null) {
					this.O = new j0_2(this);
				}
				return this.O;
			}
		}
	}

	/**
	 * Returns the v_2 kept in field f0, typed as m4.u_2. m4.u_2 is the last key registered in j().
	 */
	@Override
	public final m4.u_2 x() {
		if (this.f0 != null) {
			return this.f0;
		} else {
			synchronized (this) {
				if (this.f0 == null) {
					this.f0 = new v_2(this);
				}
				return this.f0;
			}
		}
	}

	/**
	 * Returns the o_2 kept in field t, typed as n_2. The method t() reads field n.
	 */
	@Override
	public final n_2 v() {
		if (this.t != null) {
			return this.t;
		} else {
			synchronized (this) {
				if (this.t == null) {
					this.t = new o_2(this);
				}
				return this.t;
			}
		}
	}

	/**
	 * Returns the m0_2 kept in field s, typed as l0_2. The method s() reads field m.
	 */
	@Override
	public final l0_2 K() {
		if (this.s != null) {
			return this.s;
		} else {
			synchronized (this) {
				if (this.s == null) {
					this.s = new m0_2(this);
				}
				return this.s;
			}
		}
	}

	/**
	 * Returns the p0_2 kept in field M, typed as o0_2. The method M() reads field L.
	 */
	@Override
	public final o0_2 L() {
		if (this.M != null) {
			return this.M;
		} else {
			synchronized (this) {
				if (this.M == null) {
					this.M = new p0_2(this);
				}
				return this.M;
			}
		}
	}

	/**
	 * Returns the s0_2 kept in field L, typed as r0_2. Together with L() this forms another
	 * swapped pair of letters.
	 */
	@Override
	public final r0_2 M() {
		if (this.L != null) {
			return this.L;
		} else {
			synchronized (this) {
				if (this.L == null) {
					this.L = new s0_2(this);
				}
				return this.L;
			}
		}
	}

	/**
	 * Returns the v0_2 kept in field I, typed as u0_2. The method I() reads field N.
	 */
	@Override
	public final u0_2 N() {
		if (this.I != null) {
			return this.I;
		} else {
			synchronized (this) {
				if (this.I == null) {
					this.I = new v0_2(this);
				}
				return this.I;
			}
		}
	}

	/**
	 * Returns the y0_2 kept in field K, typed as x0_2. The method K() reads field s.
	 */
	@Override
	public final x0_2 O() {
		if (this.K != null) {
			return this.K;
		} else {
			synchronized (this) {
				if (this.K == null) {
					this.K = new y0_2(this);
				}
				return this.K;
			}
		}
	}

	/**
	 * Returns the B0_2 kept in field H, typed as A0_2. The method H() reads field v.
	 */
	@Override
	public final A0_2 P() {
		if (this.H != null) {
			return this.H;
		} else {
			synchronized (this) {
				if (this.H == null) {
					this.H = new B0_2(this);
				}
				return this.H;
			}
		}
	}

	/**
	 * Returns the F1_2 kept in field q, typed as E1_2. It is built once under the shared lock.
	 */
	@Override
	public final E1_2 h0() {
		if (this.q != null) {
			return this.q;
		} else {
			synchronized (this) {
				if (this.q == null) {
					this.q = new F1_2(this);
				}
				return this.q;
			}
		}
	}

	/**
	 * Returns the I1_2 kept in field d0, typed as H1_2. Do not confuse this with method d0(),
	 * which uses field T.
	 */
	@Override
	public final H1_2 i0() {
		if (this.d0 != null) {
			return this.d0;
		} else {
			synchronized (this) {
				if (this.d0 == null) {
					this.d0 = new I1_2(this);
				}
				return this.d0;
			}
		}
	}

	/**
	 * Returns the q1_2 kept in field R, typed as p1_2. The method R() reads field U.
	 */
	@Override
	public final p1_2 b0() {
		if (this.R != null) {
			return this.R;
		} else {
			synchronized (this) {
				if (this.R == null) {
					this.R = new q1_2(this);
				}
				return this.R;
			}
		}
	}

	/**
	 * Returns the t1_2 kept in field S, typed as s1_2. The method S() reads field Y.
	 */
	@Override
	public final s1_2 c0() {
		if (this.S != null) {
			return this.S;
		} else {
			synchronized (this) {
				if (this.S == null) {
					this.S = new t1_2(this);
				}
				return this.S;
			}
		}
	}

	/**
	 * Returns the H0_2 kept in field T, typed as G0_2. The field named d0 belongs to i0().
	 */
	@Override
	public final G0_2 d0() {
		if (this.T != null) {
			return this.T;
		} else {
			synchronized (this) {
				if (this.T == null) {
					this.T = new H0_2(this);
				}
				return this.T;
			}
		}
	}

	/**
	 * Returns the K0_2 kept in field U, typed as J0_2. The method U() reads field c0.
	 */
	@Override
	public final J0_2 R() {
		if (this.U != null) {
			return this.U;
		} else {
			synchronized (this) {
				if (this.U == null) {
					this.U = new K0_2(this);
				}
				return this.U;
			}
		}
	}

	/**
	 * Returns the E0_2 kept in field V, typed as D0_2. The method V() reads field b0.
	 */
	@Override
	public final D0_2 Q() {
		if (this.V != null) {
			return this.V;
		} else {
			synchronized (this) {
				if (this.V == null) {
					this.V = new E0_2(this);
				}
				return this.V;
			}
		}
	}

	/**
	 * Returns the k1_2 kept in field W, typed as h1_2. The method W() reads field Z.
	 */
	@Override
	public final h1_2 Z() {
		if (this.W != null) {
			return this.W;
		} else {
			synchronized (this) {
				if (this.W == null) {
					this.W = new k1_2(this);
				}
				return this.W;
			}
		}
	}

	/**
	 * Returns the n1_2 kept in field X, typed as m1_2. The field named a0 belongs to T().
	 */
	@Override
	public final m1_2 a0() {
		if (this.X != null) {
			return this.X;
		} else {
			synchronized (this) {
				if (this.X == null) {
					this.X = new n1_2(this);
				}
				return this.X;
			}
		}
	}

	/**
	 * Returns the N0_2 kept in field Y, typed as M0_2. The method Y() reads field Q.
	 */
	@Override
	public final M0_2 S() {
		if (this.Y != null) {
			return this.Y;
		} else {
			synchronized (this) {
				if (this.Y == null) {
					this.Y = new N0_2(this);
				}
				return this.Y;
			}
		}
	}

	/**
	 * Returns the Z0_2 kept in field Z, typed as Y0_2. The method Z() reads field W.
	 */
	@Override
	public final Y0_2 W() {
		if (this.Z != null) {
			return this.Z;
		} else {
			synchronized (this) {
				if (this.Z == null) {
					this.Z = new Z0_2(this);
				}
				return this.Z;
			}
		}
	}

	/**
	 * Returns the c1_2 kept in field P, typed as b1_2. The method P() reads field H.
	 */
	@Override
	public final b1_2 X() {
		if (this.P != null) {
			return this.P;
		} else {
			synchronized (this) {
				if (this.P == null) {
					this.P = new c1_2(this);
				}
				return this.P;
			}
		}
	}

	/**
	 * Returns the f1_2 kept in field Q, typed as e1_2. The method Q() reads field V.
	 */
	@Override
	public final e1_2 Y() {
		if (this.Q != null) {
			return this.Q;
		} else {
			synchronized (this) {
				if (this.Q == null) {
					this.Q = new f1_2(this);
				}
				return this.Q;
			}
		}
	}

	/**
	 * Returns the Q0_2 kept in field a0, typed as P0_2. The method a0() reads field X.
	 */
	@Override
	public final P0_2 T() {
		if (this.a0 != null) {
			return this.a0;
		} else {
			synchronized (this) {
				if (this.a0 == null) {
					this.a0 = new Q0_2(this);
				}
				return this.a0;
			}
		}
	}

	/**
	 * Returns the W0_2 kept in field b0, typed as V0_2. The method b0() reads field R.
	 */
	@Override
	public final V0_2 V() {
		if (this.b0 != null) {
			return this.b0;
		} else {
			synchronized (this) {
				if (this.b0 == null) {
					this.b0 = new W0_2(this);
				}
				return this.b0;
			}
		}
	}

	/**
	 * Returns the T0_2 kept in field c0, typed as S0_2. The method c0() reads field S.
	 */
	@Override
	public final S0_2 U() {
		if (this.c0 != null) {
			return this.c0;
		} else {
			synchronized (this) {
				if (this.c0 == null) {
					this.c0 = new T0_2(this);
				}
				return this.c0;
			}
		}
	}

	/**
	 * Returns the w1_2 kept in field G, typed as v1_2. The field named e0 belongs to k0().
	 */
	@Override
	public final v1_2 e0() {
		if (this.G != null) {
			return this.G;
		} else {
			synchronized (this) {
				if (this.G == null) {
					this.G = new w1_2(this);
				}
				return this.G;
			}
		}
	}

	/**
	 * Returns the z1_2 kept in field F, typed as y1_2. The field named f0 belongs to x().
	 */
	@Override
	public final y1_2 f0() {
		if (this.F != null) {
			return this.F;
		} else {
			synchronized (this) {
				if (this.F == null) {
					this.F = new z1_2(this);
				}
				return this.F;
			}
		}
	}

	/**
	 * Returns the L1_2 kept in field r, typed as K1_2. The method r() reads field o.
	 */
	@Override
	public final K1_2 j0() {
		if (this.r != null) {
			return this.r;
		} else {
			synchronized (this) {
				if (this.r == null) {
					this.r = new L1_2(this);
				}
				return this.r;
			}
		}
	}

	/**
	 * Returns the O1_2 kept in field e0, typed as N1_2. It is built once and reused.
	 */
	@Override
	public final N1_2 k0() {
		if (this.e0 != null) {
			return this.e0;
		} else {
			synchronized (this) {
				if (this.e0 == null) {
					this.e0 = new O1_2(this);
				}
				return this.e0;
			}
		}
	}

	/**
	 * Returns the m4.c_2 kept in field o, typed as m4.a_2. Both are written with their package, as
	 * in the field declaration.
	 */
	@Override
	public final m4.a_2 r() {
		if (this.o != null) {
			return this.o;
		} else {
			synchronized (this) {
				if (this.o == null) {
					this.o = new m4.c_2(this);
				}
				return this.o;
			}
		}
	}

	/**
	 * Returns the f_2 kept in field m, typed as m4.e_2. m4.e_2 is the first key registered in j().
	 */
	@Override
	public final m4.e_2 s() {
		if (this.m != null) {
			return this.m;
		} else {
			synchronized (this) {
				if (this.m == null) {
					this.m = new f_2(this);
				}
				return this.m;
			}
		}
	}

	/**
	 * Returns the i_2 kept in field n, typed as h. h is the only imported type here without the _2
	 * suffix.
	 */
	@Override
	public final h t() {
		if (this.n != null) {
			return this.n;
		} else {
			synchronized (this) {
				if (this.n == null) {
					this.n = new i_2(this);
				}
				return this.n;
			}
		}
	}

	/**
	 * Returns the l_2 kept in field p, typed as k_2. This is the last of the 46 accessors. Each
	 * has a matching key in j().
	 */
	@Override
	public final k_2 u() {
		if (this.p != null) {
			return this.p;
		} else {
			synchronized (this) {
				if (this.p == null) {
					this.p = new l_2(this);
				}
				return this.p;
			}
		}
	}

	/**
	 * Empties every table named in e() but keeps the schema and the room_master_table row, which
	 * appears in neither the delete list nor the drop list. The deletes sit between c() and p().
	 * The finally block runs k(), the checkpoint and the VACUUM step on both the success path and
	 * the exception path.
	 */
	@Override
	public final void clearAllTables() {
		a();
		final A2.b_2 _db = h().g0();
		try {
			c();
			_db.s("PRAGMA defer_foreign_keys = TRUE");
			// ON DELETE CASCADE still fires at once despite the deferral. Deleting CHALLENGES
			// therefore already removes dependent CHALLENGE_GOALS and CHALLENGE_PARTICIPANTS rows,
			// and the later DELETE statements on those tables find fewer rows, or none, without
			// error.
			_db.s("DELETE FROM `CHALLENGES`");
			_db.s("DELETE FROM `CHALLENGE_GOALS`");
			// CHALLENGE_GOAL_PROGRESSES references CHALLENGE_DAILY_RECORDS by date, so this delete
			// cascades into it before its own DELETE runs.
			_db.s("DELETE FROM `CHALLENGE_DAILY_RECORDS`");
			_db.s("DELETE FROM `CHALLENGE_GOAL_PROGRESSES`");
			_db.s("DELETE FROM `PARTICIPANTS`");
			_db.s("DELETE FROM `CHALLENGE_PARTICIPANTS`");
			_db.s("DELETE FROM `NUTRITION_SERVICE_PROFESSIONALS`");
			_db.s("DELETE FROM `NUTRITION_SERVICE_REQUESTS`");
			// COMMON_MEASURES is cleared before its parent FOODS. With checks deferred, the order
			// only changes how many rows the cascades remove, not whether a statement fails.
			_db.s("DELETE FROM `COMMON_MEASURES`");
			_db.s("DELETE FROM `FOODS`");
			// MEAL_COMPONENT_CHOICES references FOODS, COMMON_MEASURES and MEAL_COMPONENTS, so
			// some of its rows may already be gone through cascades from the two deletes above.
			_db.s("DELETE FROM `MEAL_COMPONENT_CHOICES`");
			_db.s("DELETE FROM `MEAL_COMPONENTS`");
			_db.s("DELETE FROM `MEALS`");
			_db.s("DELETE FROM `MEAL_PLAN_VERSIONS`");
			_db.s("DELETE FROM `MEAL_PLAN_VERSION_WEEKDAYS`");
			// MEAL_PLANS comes after its descendants MEAL_PLAN_VERSIONS, MEALS and
			// MEAL_COMPONENTS. Here the order runs child first, the reverse of the challenge
			// tables, and the deferral covers both.
			_db.s("DELETE FROM `MEAL_PLANS`");
			_db.s("DELETE FROM `RECIPES`");
			_db.s("DELETE FROM `RECIPE_COMPONENTS`");
			_db.s("DELETE FROM `RECIPE_COMPONENT_CHOICES`");
			_db.s("DELETE FROM `PREPARATION_STEPS`");
			_db.s("DELETE FROM `PHYSICAL_ACTIVITIES`");
			_db.s("DELETE FROM `LOCALIZED_PHYSICAL_ACTIVITIES`");
			_db.s("DELETE FROM `PHYSICAL_ACTIVITY_GOALS`");
			_db.s("DELETE FROM `PHYSICAL_ACTIVITY_COMPONENTS`");
			_db.s("DELETE FROM `PHYSICAL_ACTIVITY_COMPONENT_CHOICES`");
			// FAMILY_MEMBERS references FAMILY_INFOS through the text column
			// family_info_invite_code, so clearing FAMILY_INFOS cascades into it.
			_db.s("DELETE FROM `FAMILY_INFOS`");
			_db.s("DELETE FROM `FAMILY_MEMBERS`");
			_db.s("DELETE FROM `PROFESSIONAL_RECOMMENDATIONS`");
			_db.s("DELETE FROM `PROFESSIONAL_RECOMMENDATION_TAGS`");
			_db.s("DELETE FROM `PROFESSIONAL_SEARCH_RESULTS`");
			_db.s("DELETE FROM `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS`");
			// PROFESSIONAL_SEARCH_QUERY_KEY_TAGS depends on this table, which in turn depends on
			// PROFESSIONAL_SEARCH_RESULTS, so rows can be reached by up to two cascades.
			_db.s("DELETE FROM `PROFESSIONAL_SEARCH_QUERY_KEYS`");
			_db.s("DELETE FROM `PROFESSIONAL_EXPERTISES`");
			_db.s("DELETE FROM `PROFESSIONAL_AVAILABLE_COUNTRIES`");
			_db.s("DELETE FROM `PROFESSIONAL_AVAILABLE_LANGUAGES`");
			_db.s("DELETE FROM `PROFESSIONAL_SEARCH_RESULT_LANGUAGES`");
			_db.s("DELETE FROM `PROFESSIONAL_INFORMATIONS`");
			_db.s("DELETE FROM `PROFESSIONAL_INFORMATION_TAGS`");
			_db.s("DELETE FROM `PROFESSIONAL_INFORMATION_LANGUAGES`");
			_db.s("DELETE FROM `PROFESSIONAL_INFORMATION_SOCIALS`");
			_db.s("DELETE FROM `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES`");
			// The TICKET_ tables form a separate group from CHALLENGES and share no foreign key
			// with it, so their deletes affect nothing outside TICKET_CHALLENGE_GOAL_TYPES and
			// TICKET_CHALLENGE_GOAL_PROGRESSES.
			_db.s("DELETE FROM `TICKET_CHALLENGES`");
			_db.s("DELETE FROM `TICKET_CHALLENGE_GOAL_TYPES`");
			_db.s("DELETE FROM `TICKET_CHALLENGE_DAILY_RECORDS`");
			_db.s("DELETE FROM `TICKET_CHALLENGE_GOAL_PROGRESSES`");
			// DEVICES has no foreign keys in either direction. Its delete removes exactly its own
			// rows.
			_db.s("DELETE FROM `DEVICES`");
			// Reached only when every DELETE above succeeded. An exception from any statement
			// skips p() and goes straight to finally.
			p();
		} finally {
			// k() comes first in finally, so the checkpoint and VACUUM always run after it. If any
			// step here throws, that exception replaces one already thrown from the try block.
			k();
			_db.h0("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM cannot run inside a transaction
			if (!_db.C0()) {
				// Rebuilds the file to give back the pages freed by the deletes. When C0() is true
				// this step is skipped without error, and the file keeps its size.
				_db.s("VACUUM");
			}
		}
	}

	/**
	 * Builds j_2 from this database, two empty maps and the 46 table names. The empty maps mean no
	 * table is listed with shadow tables and no view is listed. Names here must be spelled exactly
	 * as in the CREATE TABLE statements in a().
	 */
	@Override
	public final j_2 createInvalidationTracker() {
		final HashMap _shadowTablesMap = new HashMap<>(0);
		final HashMap _viewTables = new HashMap<>(0);
		return new j_2(this, _shadowTablesMap, _viewTables, "CHALLENGES", "CHALLENGE_GOALS", "CHALLENGE_DAILY_RECORDS",
				"CHALLENGE_GOAL_PROGRESSES", "PARTICIPANTS", "CHALLENGE_PARTICIPANTS",
				"NUTRITION_SERVICE_PROFESSIONALS", "NUTRITION_SERVICE_REQUESTS", "COMMON_MEASURES", "FOODS",
				"MEAL_COMPONENT_CHOICES", "MEAL_COMPONENTS", "MEALS", "MEAL_PLAN_VERSIONS",
				"MEAL_PLAN_VERSION_WEEKDAYS", "MEAL_PLANS", "RECIPES", "RECIPE_COMPONENTS", "RECIPE_COMPONENT_CHOICES",
				"PREPARATION_STEPS", "PHYSICAL_ACTIVITIES", "LOCALIZED_PHYSICAL_ACTIVITIES", "PHYSICAL_ACTIVITY_GOALS",
				"PHYSICAL_ACTIVITY_COMPONENTS", "PHYSICAL_ACTIVITY_COMPONENT_CHOICES", "FAMILY_INFOS", "FAMILY_MEMBERS",
				"PROFESSIONAL_RECOMMENDATIONS", "PROFESSIONAL_RECOMMENDATION_TAGS", "PROFESSIONAL_SEARCH_RESULTS",
				"PROFESSIONAL_SEARCH_QUERY_KEY_TAGS", "PROFESSIONAL_SEARCH_QUERY_KEYS", "PROFESSIONAL_EXPERTISES",
				"PROFESSIONAL_AVAILABLE_COUNTRIES", "PROFESSIONAL_AVAILABLE_LANGUAGES",
				"PROFESSIONAL_SEARCH_RESULT_LANGUAGES", "PROFESSIONAL_INFORMATIONS", "PROFESSIONAL_INFORMATION_TAGS",
				"PROFESSIONAL_INFORMATION_LANGUAGES", "PROFESSIONAL_INFORMATION_SOCIALS",
				"PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES", "TICKET_CHALLENGES", "TICKET_CHALLENGE_GOAL_TYPES",
				"TICKET_CHALLENGE_DAILY_RECORDS", "TICKET_CHALLENGE_GOAL_PROGRESSES", "DEVICES");
	}

	/**
	 * Wires the schema callbacks below into u2.x_2, followed by two string literals. The first
	 * literal must be identical to the identity_hash value inserted in a(). The resulting
	 * configuration is built from configuration.a, configuration.b and this callback, then handed
	 * to configuration.c.a.
	 */
	@Override
	public final A2.c_2 createOpenHelper(e_2 configuration) {
		final u2.x_2 _openCallback = new u2.x_2(configuration, new u2.x_2.a_2(12) {
			// Creates every table and index. Each statement uses IF NOT EXISTS, so running it
			// against a file that already has them changes nothing and raises no error.
			@Override
			public final void a(final B2.c_2 _db) {
				// CHALLENGES has a single integer key and a non-unique index on type. The matching
				// validation entries in f() give id position 1 and the index a unique flag of
				// false.
				_db.s("CREATE TABLE IF NOT EXISTS `CHALLENGES` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `begin_date` TEXT NOT NULL, `end_date` TEXT, `name` TEXT, `description` TEXT, `community_progress` INTEGER, `individual_progress` INTEGER, `joined_at` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE INDEX IF NOT EXISTS `index_CHALLENGES_type` ON `CHALLENGES` (`type`)");
				// The key order is type_id, target_type_id, challenge_id. f() mirrors that order
				// with positions 1, 2 and 3, not with the order in which the columns are declared.
				_db.s("CREATE TABLE IF NOT EXISTS `CHALLENGE_GOALS` (`type_id` INTEGER NOT NULL, `target_value` INTEGER NOT NULL, `challenge_id` INTEGER NOT NULL, `target_type_id` INTEGER NOT NULL, PRIMARY KEY(`type_id`, `target_type_id`, `challenge_id`), FOREIGN KEY(`challenge_id`) REFERENCES `CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Keyed by the text column date. id is a plain NOT NULL integer and not part of
				// the key, so two rows with the same date conflict even if their ids differ.
				_db.s("CREATE TABLE IF NOT EXISTS `CHALLENGE_DAILY_RECORDS` (`date` TEXT NOT NULL, `id` INTEGER NOT NULL, `achieved_goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`date`))");
				_db.s("CREATE TABLE IF NOT EXISTS `CHALLENGE_GOAL_PROGRESSES` (`type_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `record_date` TEXT NOT NULL, PRIMARY KEY(`type_id`, `record_date`), FOREIGN KEY(`record_date`) REFERENCES `CHALLENGE_DAILY_RECORDS`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE TABLE IF NOT EXISTS `PARTICIPANTS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT NOT NULL, `gender` INTEGER, `has_fallback_avatar` INTEGER, PRIMARY KEY(`id`))");
				// Each participant appears at most once per challenge because of the two-column
				// key. Deleting either the challenge or the participant removes the link row.
				_db.s("CREATE TABLE IF NOT EXISTS `CHALLENGE_PARTICIPANTS` (`challenge_id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `goal_progress` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`challenge_id`, `participant_id`), FOREIGN KEY(`participant_id`) REFERENCES `PARTICIPANTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`challenge_id`) REFERENCES `CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_CHALLENGE_PARTICIPANTS_position` ON `CHALLENGE_PARTICIPANTS` (`position`)");
				_db.s("CREATE TABLE IF NOT EXISTS `NUTRITION_SERVICE_PROFESSIONALS` (`professional_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `name` TEXT NOT NULL, `scheduling_page_url` TEXT, PRIMARY KEY(`professional_id`))");
				_db.s("CREATE TABLE IF NOT EXISTS `NUTRITION_SERVICE_REQUESTS` (`id` INTEGER NOT NULL, `nutrition_service_professional_id` INTEGER NOT NULL, `nutrition_service_request_status_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`nutrition_service_professional_id`) REFERENCES `NUTRITION_SERVICE_PROFESSIONALS`(`professional_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Refers to FOODS, which is created two statements later. SQLite accepts a foreign
				// key to a table that does not exist yet because the reference is checked when
				// rows change, not when the table is created.
				_db.s("CREATE TABLE IF NOT EXISTS `COMMON_MEASURES` (`id` INTEGER NOT NULL, `food_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `plural_name` TEXT, `grams` REAL NOT NULL, `quantity` REAL NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`food_id`) REFERENCES `FOODS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_COMMON_MEASURES_food_id` ON `COMMON_MEASURES` (`food_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `FOODS` (`id` INTEGER NOT NULL, `translated_name` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE INDEX IF NOT EXISTS `index_FOODS_translated_name` ON `FOODS` (`translated_name`)");
				// A row whose common_measure_id is NULL passes the foreign key check and is
				// untouched by deletes in COMMON_MEASURES. recipe_id has no foreign key at all, so
				// deleting a recipe leaves its id in place here. MEAL_COMPONENTS is referenced
				// before it is created, which SQLite accepts for the same reason as
				// COMMON_MEASURES.
				_db.s("CREATE TABLE IF NOT EXISTS `MEAL_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `food_id` INTEGER NOT NULL, `meal_component_id` INTEGER NOT NULL, `quantity` REAL NOT NULL, `quantity_in_grams` REAL NOT NULL, `alias` TEXT, `choice` TEXT NOT NULL, `measured_with_common_measure` INTEGER NOT NULL, `common_measure_id` INTEGER, `recipe_id` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`food_id`) REFERENCES `FOODS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`common_measure_id`) REFERENCES `COMMON_MEASURES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`meal_component_id`) REFERENCES `MEAL_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_food_id` ON `MEAL_COMPONENT_CHOICES` (`food_id`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_common_measure_id` ON `MEAL_COMPONENT_CHOICES` (`common_measure_id`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENT_CHOICES_meal_component_id` ON `MEAL_COMPONENT_CHOICES` (`meal_component_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `MEAL_COMPONENTS` (`id` INTEGER NOT NULL, `meal_id` INTEGER NOT NULL, `meal_component_type_id` INTEGER, `display_order` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_id`) REFERENCES `MEALS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEAL_COMPONENTS_meal_id` ON `MEAL_COMPONENTS` (`meal_id`)");
				// Four single-column indexes, on version, type, lower_time and upper_time, each
				// matched by one entry in f(). Dropping one here without changing f() fails
				// validation.
				_db.s("CREATE TABLE IF NOT EXISTS `MEALS` (`id` INTEGER NOT NULL, `meal_plan_version_id` INTEGER NOT NULL, `meal_type_id` INTEGER NOT NULL, `lower_time` TEXT NOT NULL, `upper_time` TEXT NOT NULL, `energy_kcal` REAL, `protein` REAL, `carbohydrate` REAL, `fat` REAL, `custom_name` TEXT, `display_name` TEXT, `notes` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_plan_version_id`) REFERENCES `MEAL_PLAN_VERSIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEALS_meal_plan_version_id` ON `MEALS` (`meal_plan_version_id`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEALS_meal_type_id` ON `MEALS` (`meal_type_id`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEALS_lower_time` ON `MEALS` (`lower_time`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEALS_upper_time` ON `MEALS` (`upper_time`)");
				_db.s("CREATE TABLE IF NOT EXISTS `MEAL_PLAN_VERSIONS` (`id` INTEGER NOT NULL, `meal_plan_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`meal_plan_id`) REFERENCES `MEAL_PLANS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEAL_PLAN_VERSIONS_meal_plan_id` ON `MEAL_PLAN_VERSIONS` (`meal_plan_id`)");
				// One row per weekday per version. Inserting the same pair twice violates the key.
				_db.s("CREATE TABLE IF NOT EXISTS `MEAL_PLAN_VERSION_WEEKDAYS` (`weekday` INTEGER NOT NULL, `meal_plan_version_id` INTEGER NOT NULL, PRIMARY KEY(`weekday`, `meal_plan_version_id`), FOREIGN KEY(`meal_plan_version_id`) REFERENCES `MEAL_PLAN_VERSIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE TABLE IF NOT EXISTS `MEAL_PLANS` (`id` INTEGER NOT NULL, `is_draft` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `recommendations` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE INDEX IF NOT EXISTS `index_MEAL_PLANS_is_draft` ON `MEAL_PLANS` (`is_draft`)");
				// RECIPES declares no foreign keys. The three tables that point at it are
				// RECIPE_COMPONENTS and PREPARATION_STEPS by declared key, and
				// MEAL_COMPONENT_CHOICES only through an unchecked recipe_id.
				_db.s("CREATE TABLE IF NOT EXISTS `RECIPES` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `image_url` TEXT, `preparation_time` INTEGER, `yield` REAL, `yield_unit_of_measure_id` INTEGER, `total_time` INTEGER, `portion` REAL, `portion_name` TEXT, `common_measure_grams` REAL, PRIMARY KEY(`id`))");
				_db.s("CREATE TABLE IF NOT EXISTS `RECIPE_COMPONENTS` (`id` INTEGER NOT NULL, `recipe_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_id`) REFERENCES `RECIPES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_RECIPE_COMPONENTS_recipe_id` ON `RECIPE_COMPONENTS` (`recipe_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `RECIPE_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `recipe_component_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_component_id`) REFERENCES `RECIPE_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_RECIPE_COMPONENT_CHOICES_recipe_component_id` ON `RECIPE_COMPONENT_CHOICES` (`recipe_component_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PREPARATION_STEPS` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `recipe_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`recipe_id`) REFERENCES `RECIPES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PREPARATION_STEPS_recipe_id` ON `PREPARATION_STEPS` (`recipe_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITIES` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `met` REAL NOT NULL, `is_distance_activity` INTEGER NOT NULL, `is_searchable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// UNIQUE on code, so a second activity with an existing code is rejected even when
				// its id differs. f() marks this index with true.
				_db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITIES_code` ON `PHYSICAL_ACTIVITIES` (`code`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITIES_is_searchable` ON `PHYSICAL_ACTIVITIES` (`is_searchable`)");
				// Keyed by activity and code together, so one activity can hold several code rows
				// but only one per code.
				_db.s("CREATE TABLE IF NOT EXISTS `LOCALIZED_PHYSICAL_ACTIVITIES` (`physical_activity_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`physical_activity_id`, `code`), FOREIGN KEY(`physical_activity_id`) REFERENCES `PHYSICAL_ACTIVITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_GOALS` (`id` INTEGER NOT NULL, `start_date` TEXT, `end_date` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_GOALS_start_date` ON `PHYSICAL_ACTIVITY_GOALS` (`start_date`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_GOALS_end_date` ON `PHYSICAL_ACTIVITY_GOALS` (`end_date`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_COMPONENTS` (`id` INTEGER NOT NULL, `physical_activity_goal_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`physical_activity_goal_id`) REFERENCES `PHYSICAL_ACTIVITY_GOALS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENTS_physical_activity_goal_id` ON `PHYSICAL_ACTIVITY_COMPONENTS` (`physical_activity_goal_id`)");
				// Each choice refers to both a component and an activity. Deleting either parent
				// cascades to the choice.
				_db.s("CREATE TABLE IF NOT EXISTS `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`id` INTEGER NOT NULL, `physical_activity_component_id` INTEGER NOT NULL, `physical_activity_id` INTEGER NOT NULL, `choice` TEXT NOT NULL, `duration` INTEGER NOT NULL, `times_a_week` INTEGER NOT NULL, `category_code` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`physical_activity_component_id`) REFERENCES `PHYSICAL_ACTIVITY_COMPONENTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`physical_activity_id`) REFERENCES `PHYSICAL_ACTIVITIES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_component_id` ON `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`physical_activity_component_id`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_id` ON `PHYSICAL_ACTIVITY_COMPONENT_CHOICES` (`physical_activity_id`)");
				// Keyed by the text invite_code, which FAMILY_MEMBERS uses as its foreign key.
				_db.s("CREATE TABLE IF NOT EXISTS `FAMILY_INFOS` (`invite_code` TEXT NOT NULL, `invite_limit` INTEGER NOT NULL, `invite_link` TEXT NOT NULL, PRIMARY KEY(`invite_code`))");
				_db.s("CREATE TABLE IF NOT EXISTS `FAMILY_MEMBERS` (`id` INTEGER NOT NULL, `family_info_invite_code` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar_url` TEXT, `gender_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`family_info_invite_code`) REFERENCES `FAMILY_INFOS`(`invite_code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_FAMILY_MEMBERS_family_info_invite_code` ON `FAMILY_MEMBERS` (`family_info_invite_code`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_RECOMMENDATIONS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `avatar_url` TEXT NOT NULL, `profession` TEXT NOT NULL, `scheduling_page_url` TEXT NOT NULL, `availability_string` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_RECOMMENDATIONS_position` ON `PROFESSIONAL_RECOMMENDATIONS` (`position`)");
				// With AUTOINCREMENT, inserting NULL for id produces a new id larger than any used
				// before, even after deletes. The column has no NOT NULL, so its entry in f()
				// passes false for not-null while keeping key position 1.
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_RECOMMENDATION_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_recommendation_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_recommendation_id`) REFERENCES `PROFESSIONAL_RECOMMENDATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_RECOMMENDATION_TAGS_professional_recommendation_id` ON `PROFESSIONAL_RECOMMENDATION_TAGS` (`professional_recommendation_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_RESULTS` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL, `number_of_reviews` INTEGER, `avatar_url` TEXT NOT NULL, `scheduling_page_url` TEXT NOT NULL, `availability_string` TEXT NOT NULL, `genderId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				// References PROFESSIONAL_SEARCH_QUERY_KEYS, which is created on the next
				// statement. SQLite allows this forward reference.
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_search_query_key_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_search_query_key_id`) REFERENCES `PROFESSIONAL_SEARCH_QUERY_KEYS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEY_TAGS_professional_search_query_key_id` ON `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`professional_search_query_key_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_QUERY_KEYS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `position` INTEGER NOT NULL, `query_hash` INTEGER NOT NULL, `professional_search_result_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `score` REAL NOT NULL, FOREIGN KEY(`professional_search_result_id`) REFERENCES `PROFESSIONAL_SEARCH_RESULTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// At most one row per pair of result and query_hash. A second insert of the same
				// pair fails rather than adding a duplicate.
				_db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_professional_search_result_id_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`professional_search_result_id`, `query_hash`)");
				// Also unique per pair of position and query_hash. Two different results with
				// query_hash 7 cannot both take position 0.
				_db.s("CREATE UNIQUE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_position_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`position`, `query_hash`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_QUERY_KEYS_query_hash` ON `PROFESSIONAL_SEARCH_QUERY_KEYS` (`query_hash`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_EXPERTISES` (`id` INTEGER NOT NULL, `codename` TEXT NOT NULL, `name` TEXT NOT NULL, `category` TEXT, PRIMARY KEY(`id`))");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_AVAILABLE_COUNTRIES` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_AVAILABLE_LANGUAGES` (`id` INTEGER NOT NULL, `translated_name` TEXT NOT NULL, `codename` TEXT NOT NULL, `language_code` TEXT, PRIMARY KEY(`id`))");
				// language_id is declared first, but the key lists professional_search_result_id
				// first. f() follows the key, giving the result id 1 and the language id 2.
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id` INTEGER NOT NULL, `professional_search_result_id` INTEGER NOT NULL, PRIMARY KEY(`professional_search_result_id`, `language_id`), FOREIGN KEY(`professional_search_result_id`) REFERENCES `PROFESSIONAL_SEARCH_RESULTS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`language_id`) REFERENCES `PROFESSIONAL_AVAILABLE_LANGUAGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_professional_search_result_id` ON `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`professional_search_result_id`)");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_language_id` ON `PROFESSIONAL_SEARCH_RESULT_LANGUAGES` (`language_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATIONS` (`id` INTEGER NOT NULL, `gender_id` INTEGER NOT NULL, `about_me` TEXT NOT NULL, `rating` REAL, `name` TEXT NOT NULL, `avatar_url` TEXT, `number_of_reviews` INTEGER, `country_code` TEXT NOT NULL, `country_name` TEXT NOT NULL, `administrative_division_code` TEXT, `administrative_division_name` TEXT, `last_cache_update_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_TAGS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_TAGS_professional_information_id` ON `PROFESSIONAL_INFORMATION_TAGS` (`professional_information_id`)");
				// Same key layout as PROFESSIONAL_SEARCH_RESULT_LANGUAGES, but language_id has no
				// foreign key here. Deleting a language does not remove these rows.
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_LANGUAGES` (`language_id` INTEGER NOT NULL, `professional_information_id` INTEGER NOT NULL, PRIMARY KEY(`professional_information_id`, `language_id`), FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_LANGUAGES_professional_information_id` ON `PROFESSIONAL_INFORMATION_LANGUAGES` (`professional_information_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_SOCIALS` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_SOCIALS_professional_information_id` ON `PROFESSIONAL_INFORMATION_SOCIALS` (`professional_information_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `professional_information_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rating` REAL NOT NULL, `rating_limit` INTEGER NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`professional_information_id`) REFERENCES `PROFESSIONAL_INFORMATIONS`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_db.s("CREATE INDEX IF NOT EXISTS `index_PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES_professional_information_id` ON `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`professional_information_id`)");
				_db.s("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGES` (`id` INTEGER NOT NULL, `begin_date` TEXT NOT NULL, `end_date` TEXT, `name` TEXT, `description` TEXT, `challenge_landing_page` TEXT, `challenge_target_value` INTEGER, `challenge_progress` INTEGER, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `joined_at` TEXT, `is_visible` INTEGER, PRIMARY KEY(`id`))");
				// The key is id together with challenge_id, so the same goal type id may appear
				// once in each challenge.
				_db.s("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_GOAL_TYPES` (`id` INTEGER NOT NULL, `tickets` INTEGER NOT NULL, `frequency` TEXT NOT NULL, `challenge_id` INTEGER NOT NULL, PRIMARY KEY(`id`, `challenge_id`), FOREIGN KEY(`challenge_id`) REFERENCES `TICKET_CHALLENGES`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Keyed by date like CHALLENGE_DAILY_RECORDS. Here the other id, remote_id, may be
				// NULL.
				_db.s("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_DAILY_RECORDS` (`date` TEXT NOT NULL, `remote_id` INTEGER, `achieved_goal` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`date`))");
				_db.s("CREATE TABLE IF NOT EXISTS `TICKET_CHALLENGE_GOAL_PROGRESSES` (`type_id` INTEGER NOT NULL, `value` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL, `record_date` TEXT NOT NULL, PRIMARY KEY(`type_id`, `record_date`), FOREIGN KEY(`record_date`) REFERENCES `TICKET_CHALLENGE_DAILY_RECORDS`(`date`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				// Keyed by the text registration_token. Other devices rows are not referenced
				// anywhere.
				_db.s("CREATE TABLE IF NOT EXISTS `DEVICES` (`registration_token` TEXT NOT NULL, `sign_in_method_id` INTEGER, `name` TEXT, `operating_system_id` INTEGER NOT NULL, `operating_system_version` TEXT, `app_version` TEXT NOT NULL, PRIMARY KEY(`registration_token`))");
				// Not one of the 46 tables. It is neither cleared by d() nor dropped by b().
				_db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// INSERT OR REPLACE with a fixed id keeps exactly one row however often this runs.
				// The stored identity_hash literal must match the first string passed after this
				// callback object.
				_db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '898ebedb145ffdb1fc058b48ceb639ee')");
			}

			// Drops each of the 46 tables. IF EXISTS means a table already absent causes no error.
			// room_master_table is left in place.
			@Override
			public final void b(final B2.c_2 _db) {
				_db.s("DROP TABLE IF EXISTS `CHALLENGES`");
				_db.s("DROP TABLE IF EXISTS `CHALLENGE_GOALS`");
				_db.s("DROP TABLE IF EXISTS `CHALLENGE_DAILY_RECORDS`");
				_db.s("DROP TABLE IF EXISTS `CHALLENGE_GOAL_PROGRESSES`");
				_db.s("DROP TABLE IF EXISTS `PARTICIPANTS`");
				_db.s("DROP TABLE IF EXISTS `CHALLENGE_PARTICIPANTS`");
				_db.s("DROP TABLE IF EXISTS `NUTRITION_SERVICE_PROFESSIONALS`");
				_db.s("DROP TABLE IF EXISTS `NUTRITION_SERVICE_REQUESTS`");
				_db.s("DROP TABLE IF EXISTS `COMMON_MEASURES`");
				_db.s("DROP TABLE IF EXISTS `FOODS`");
				_db.s("DROP TABLE IF EXISTS `MEAL_COMPONENT_CHOICES`");
				_db.s("DROP TABLE IF EXISTS `MEAL_COMPONENTS`");
				_db.s("DROP TABLE IF EXISTS `MEALS`");
				_db.s("DROP TABLE IF EXISTS `MEAL_PLAN_VERSIONS`");
				_db.s("DROP TABLE IF EXISTS `MEAL_PLAN_VERSION_WEEKDAYS`");
				_db.s("DROP TABLE IF EXISTS `MEAL_PLANS`");
				_db.s("DROP TABLE IF EXISTS `RECIPES`");
				_db.s("DROP TABLE IF EXISTS `RECIPE_COMPONENTS`");
				_db.s("DROP TABLE IF EXISTS `RECIPE_COMPONENT_CHOICES`");
				_db.s("DROP TABLE IF EXISTS `PREPARATION_STEPS`");
				_db.s("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITIES`");
				_db.s("DROP TABLE IF EXISTS `LOCALIZED_PHYSICAL_ACTIVITIES`");
				_db.s("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITY_GOALS`");
				_db.s("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITY_COMPONENTS`");
				_db.s("DROP TABLE IF EXISTS `PHYSICAL_ACTIVITY_COMPONENT_CHOICES`");
				_db.s("DROP TABLE IF EXISTS `FAMILY_INFOS`");
				_db.s("DROP TABLE IF EXISTS `FAMILY_MEMBERS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_RECOMMENDATIONS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_RECOMMENDATION_TAGS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_RESULTS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_QUERY_KEYS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_EXPERTISES`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_AVAILABLE_COUNTRIES`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_AVAILABLE_LANGUAGES`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_SEARCH_RESULT_LANGUAGES`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATIONS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_TAGS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_LANGUAGES`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_SOCIALS`");
				_db.s("DROP TABLE IF EXISTS `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES`");
				_db.s("DROP TABLE IF EXISTS `TICKET_CHALLENGES`");
				_db.s("DROP TABLE IF EXISTS `TICKET_CHALLENGE_GOAL_TYPES`");
				_db.s("DROP TABLE IF EXISTS `TICKET_CHALLENGE_DAILY_RECORDS`");
				_db.s("DROP TABLE IF EXISTS `TICKET_CHALLENGE_GOAL_PROGRESSES`");
				_db.s("DROP TABLE IF EXISTS `DEVICES`");
				final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						// callbacks have no work to do on a destructive migration
					}
				}
			}

			// Runs each registered callback's slot without calling anything. A null list is
			// skipped.
			@Override
			public final void c(final B2.c_2 _db) {
				final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					for (RoomDatabase.Callback _callback : _callbacks) {
						// callbacks have no work to do on create
					}
				}
			}

			// Runs on every open, in a fixed order: store the handle, enable foreign keys, call
			// l(_db), then the callbacks.
			@Override
			public final void d(final B2.c_2 _db) {
				// Stored first so the field is already set when l(_db) and the callbacks run.
				AppDatabase_Impl.this.mDatabase = _db;
				_db.s("PRAGMA foreign_keys = ON");
				AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
				final List<RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
				if (_callbacks != null) {
					// Callbacks run in list order, after enforcement is on. A null list means none
					// are registered.
					for (RoomDatabase.Callback _callback : _callbacks) {
						_callback.onOpen(_db);
					}
				}
			}

			// Delegates entirely to y2.b_2.a, the only use of y2.b_2 here.
			@Override
			public final void e(final B2.c_2 _db) {
				y2.b_2.a(_db);
			}

			// Checks the 46 tables in the same order as a(). It returns at the first mismatch, so
			// tables after a failing one are not checked in that call. Success is returned only
			// when all of them match.
			@Override
			public final u2.x_2.b_2 f(final B2.c_2 _db) {
				// Each column entry gives name, declared type, not-null flag and primary key
				// position, followed by null and 1, which are the same for every column here.
				// Position 0 means the column is outside the key. A single-column key has position
				// 1.
				final HashMap<String, y2.c_2.a_2> _columnsChallenges = new HashMap<String, y2.c_2.a_2>(11);
				_columnsChallenges.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsChallenges.put("type", new y2.c_2.a_2("type", "TEXT", true, 0, null, 1));
				_columnsChallenges.put("begin_date", new y2.c_2.a_2("begin_date", "TEXT", true, 0, null, 1));
				_columnsChallenges.put("end_date", new y2.c_2.a_2("end_date", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("name", new y2.c_2.a_2("name", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("description", new y2.c_2.a_2("description", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("community_progress", new y2.c_2.a_2("community_progress", "INTEGER", false, 0, null, 1));
				_columnsChallenges.put("individual_progress", new y2.c_2.a_2("individual_progress", "INTEGER", false, 0, null, 1));
				_columnsChallenges.put("joined_at", new y2.c_2.a_2("joined_at", "TEXT", false, 0, null, 1));
				_columnsChallenges.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsChallenges.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysChallenges = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesChallenges = new HashSet<y2.c_2.d_2>(1);
				// An index entry gives name, unique flag, columns and one "ASC" per column. For
				// this index the lists have one element each.
				_indicesChallenges.add(new y2.c_2.d_2("index_CHALLENGES_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
				final y2.c_2 _infoChallenges = new y2.c_2("CHALLENGES", _columnsChallenges, _foreignKeysChallenges, _indicesChallenges);
				final y2.c_2 _existingChallenges = y2.c_2.a(_db, "CHALLENGES");
				// On a mismatch, the message names the table and the entity class and prints both
				// descriptions, so the differing column, key or index can be read from it.
				if (!_infoChallenges.equals(_existingChallenges)) {
					return new u2.x_2.b_2(false, "CHALLENGES(co.torravel.mivemex.common.data.local.db.entity.ChallengeEntity).\n"
					+ " Expected:\n" + _infoChallenges + "\n"
					+ " Found:\n" + _existingChallenges);
				}
				final HashMap<String, y2.c_2.a_2> _columnsChallengeGoals = new HashMap<String, y2.c_2.a_2>(4);
				// Composite key positions follow PRIMARY KEY(type_id, target_type_id,
				// challenge_id). type_id is 1, target_type_id is 2 and challenge_id is 3.
				// target_value, outside the key, is 0.
				_columnsChallengeGoals.put("type_id", new y2.c_2.a_2("type_id", "INTEGER", true, 1, null, 1));
				_columnsChallengeGoals.put("target_value", new y2.c_2.a_2("target_value", "INTEGER", true, 0, null, 1));
				_columnsChallengeGoals.put("challenge_id", new y2.c_2.a_2("challenge_id", "INTEGER", true, 3, null, 1));
				_columnsChallengeGoals.put("target_type_id", new y2.c_2.a_2("target_type_id", "INTEGER", true, 2, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysChallengeGoals = new HashSet<y2.c_2.b_2>(1);
				// A foreign key entry gives parent table, delete action, update action, child
				// columns and parent columns. Delete comes before update here, the reverse of the
				// SQL text, and every entry in this method keeps that order.
				_foreignKeysChallengeGoals.add(new y2.c_2.b_2("CHALLENGES", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesChallengeGoals = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoChallengeGoals = new y2.c_2("CHALLENGE_GOALS", _columnsChallengeGoals, _foreignKeysChallengeGoals, _indicesChallengeGoals);
				final y2.c_2 _existingChallengeGoals = y2.c_2.a(_db, "CHALLENGE_GOALS");
				if (!_infoChallengeGoals.equals(_existingChallengeGoals)) {
					return new u2.x_2.b_2(false, "CHALLENGE_GOALS(co.torravel.mivemex.common.data.local.db.entity.ChallengeGoalEntity).\n"
					+ " Expected:\n" + _infoChallengeGoals + "\n"
					+ " Found:\n" + _existingChallengeGoals);
				}
				final HashMap<String, y2.c_2.a_2> _columnsChallengeDailyRecords = new HashMap<String, y2.c_2.a_2>(5);
				// date carries key position 1. id is NOT NULL but sits at position 0 because it is
				// not part of the key.
				_columnsChallengeDailyRecords.put("date", new y2.c_2.a_2("date", "TEXT", true, 1, null, 1));
				_columnsChallengeDailyRecords.put("id", new y2.c_2.a_2("id", "INTEGER", true, 0, null, 1));
				_columnsChallengeDailyRecords.put("achieved_goal", new y2.c_2.a_2("achieved_goal", "INTEGER", true, 0, null, 1));
				_columnsChallengeDailyRecords.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsChallengeDailyRecords.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysChallengeDailyRecords = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesChallengeDailyRecords = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoChallengeDailyRecords = new y2.c_2("CHALLENGE_DAILY_RECORDS", _columnsChallengeDailyRecords, _foreignKeysChallengeDailyRecords, _indicesChallengeDailyRecords);
				final y2.c_2 _existingChallengeDailyRecords = y2.c_2.a(_db, "CHALLENGE_DAILY_RECORDS");
				if (!_infoChallengeDailyRecords.equals(_existingChallengeDailyRecords)) {
					return new u2.x_2.b_2(false, "CHALLENGE_DAILY_RECORDS(co.torravel.mivemex.common.data.local.db.entity.ChallengeDailyRecordEntity).\n"
					+ " Expected:\n" + _infoChallengeDailyRecords + "\n"
					+ " Found:\n" + _existingChallengeDailyRecords);
				}
				final HashMap<String, y2.c_2.a_2> _columnsChallengeGoalProgresses = new HashMap<String, y2.c_2.a_2>(3);
				_columnsChallengeGoalProgresses.put("type_id", new y2.c_2.a_2("type_id", "INTEGER", true, 1, null, 1));
				_columnsChallengeGoalProgresses.put("value", new y2.c_2.a_2("value", "INTEGER", true, 0, null, 1));
				// record_date is position 2, matching PRIMARY KEY(type_id, record_date).
				_columnsChallengeGoalProgresses.put("record_date", new y2.c_2.a_2("record_date", "TEXT", true, 2, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysChallengeGoalProgresses = new HashSet<y2.c_2.b_2>(1);
				// The child column is record_date and the parent column is date. The names differ,
				// and each list must match its own side.
				_foreignKeysChallengeGoalProgresses.add(new y2.c_2.b_2("CHALLENGE_DAILY_RECORDS", "CASCADE", "NO ACTION", Arrays.asList("record_date"), Arrays.asList("date")));
				final HashSet<y2.c_2.d_2> _indicesChallengeGoalProgresses = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoChallengeGoalProgresses = new y2.c_2("CHALLENGE_GOAL_PROGRESSES", _columnsChallengeGoalProgresses, _foreignKeysChallengeGoalProgresses, _indicesChallengeGoalProgresses);
				final y2.c_2 _existingChallengeGoalProgresses = y2.c_2.a(_db, "CHALLENGE_GOAL_PROGRESSES");
				if (!_infoChallengeGoalProgresses.equals(_existingChallengeGoalProgresses)) {
					return new u2.x_2.b_2(false, "CHALLENGE_GOAL_PROGRESSES(co.torravel.mivemex.common.data.local.db.entity.ChallengeGoalProgressEntity).\n"
					+ " Expected:\n" + _infoChallengeGoalProgresses + "\n"
					+ " Found:\n" + _existingChallengeGoalProgresses);
				}
				final HashMap<String, y2.c_2.a_2> _columnsParticipants = new HashMap<String, y2.c_2.a_2>(5);
				_columnsParticipants.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsParticipants.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsParticipants.put("avatar_url", new y2.c_2.a_2("avatar_url", "TEXT", true, 0, null, 1));
				_columnsParticipants.put("gender", new y2.c_2.a_2("gender", "INTEGER", false, 0, null, 1));
				_columnsParticipants.put("has_fallback_avatar", new y2.c_2.a_2("has_fallback_avatar", "INTEGER", false, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysParticipants = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesParticipants = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoParticipants = new y2.c_2("PARTICIPANTS", _columnsParticipants, _foreignKeysParticipants, _indicesParticipants);
				final y2.c_2 _existingParticipants = y2.c_2.a(_db, "PARTICIPANTS");
				if (!_infoParticipants.equals(_existingParticipants)) {
					return new u2.x_2.b_2(false, "PARTICIPANTS(co.torravel.mivemex.common.data.local.db.entity.ParticipantEntity).\n"
					+ " Expected:\n" + _infoParticipants + "\n"
					+ " Found:\n" + _existingParticipants);
				}
				final HashMap<String, y2.c_2.a_2> _columnsChallengeParticipants = new HashMap<String, y2.c_2.a_2>(4);
				// challenge_id is 1 and participant_id is 2, matching the order of the key clause.
				_columnsChallengeParticipants.put("challenge_id", new y2.c_2.a_2("challenge_id", "INTEGER", true, 1, null, 1));
				_columnsChallengeParticipants.put("participant_id", new y2.c_2.a_2("participant_id", "INTEGER", true, 2, null, 1));
				_columnsChallengeParticipants.put("goal_progress", new y2.c_2.a_2("goal_progress", "INTEGER", true, 0, null, 1));
				_columnsChallengeParticipants.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				// Two foreign keys in a set. The order in which they are added does not affect the
				// set's content.
				final HashSet<y2.c_2.b_2> _foreignKeysChallengeParticipants = new HashSet<y2.c_2.b_2>(2);
				_foreignKeysChallengeParticipants.add(new y2.c_2.b_2("PARTICIPANTS", "CASCADE", "NO ACTION", Arrays.asList("participant_id"), Arrays.asList("id")));
				_foreignKeysChallengeParticipants.add(new y2.c_2.b_2("CHALLENGES", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesChallengeParticipants = new HashSet<y2.c_2.d_2>(1);
				_indicesChallengeParticipants.add(new y2.c_2.d_2("index_CHALLENGE_PARTICIPANTS_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
				final y2.c_2 _infoChallengeParticipants = new y2.c_2("CHALLENGE_PARTICIPANTS", _columnsChallengeParticipants, _foreignKeysChallengeParticipants, _indicesChallengeParticipants);
				final y2.c_2 _existingChallengeParticipants = y2.c_2.a(_db, "CHALLENGE_PARTICIPANTS");
				if (!_infoChallengeParticipants.equals(_existingChallengeParticipants)) {
					return new u2.x_2.b_2(false, "CHALLENGE_PARTICIPANTS(co.torravel.mivemex.common.data.local.db.entity.ChallengeParticipantEntity).\n"
					+ " Expected:\n" + _infoChallengeParticipants + "\n"
					+ " Found:\n" + _existingChallengeParticipants);
				}
				final HashMap<String, y2.c_2.a_2> _columnsNutritionServiceProfessionals = new HashMap<String, y2.c_2.a_2>(4);
				_columnsNutritionServiceProfessionals.put("professional_id", new y2.c_2.a_2("professional_id", "INTEGER", true, 1, null, 1));
				_columnsNutritionServiceProfessionals.put("avatar_url", new y2.c_2.a_2("avatar_url", "TEXT", true, 0, null, 1));
				_columnsNutritionServiceProfessionals.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsNutritionServiceProfessionals.put("scheduling_page_url", new y2.c_2.a_2("scheduling_page_url", "TEXT", false, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysNutritionServiceProfessionals = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesNutritionServiceProfessionals = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoNutritionServiceProfessionals = new y2.c_2("NUTRITION_SERVICE_PROFESSIONALS", _columnsNutritionServiceProfessionals, _foreignKeysNutritionServiceProfessionals, _indicesNutritionServiceProfessionals);
				final y2.c_2 _existingNutritionServiceProfessionals = y2.c_2.a(_db, "NUTRITION_SERVICE_PROFESSIONALS");
				if (!_infoNutritionServiceProfessionals.equals(_existingNutritionServiceProfessionals)) {
					return new u2.x_2.b_2(false, "NUTRITION_SERVICE_PROFESSIONALS(co.torravel.mivemex.common.data.local.db.entity.NutritionServiceProfessionalEntity).\n"
					+ " Expected:\n" + _infoNutritionServiceProfessionals + "\n"
					+ " Found:\n" + _existingNutritionServiceProfessionals);
				}
				final HashMap<String, y2.c_2.a_2> _columnsNutritionServiceRequests = new HashMap<String, y2.c_2.a_2>(5);
				_columnsNutritionServiceRequests.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsNutritionServiceRequests.put("nutrition_service_professional_id", new y2.c_2.a_2("nutrition_service_professional_id", "INTEGER", true, 0, null, 1));
				_columnsNutritionServiceRequests.put("nutrition_service_request_status_id", new y2.c_2.a_2("nutrition_service_request_status_id", "INTEGER", true, 0, null, 1));
				_columnsNutritionServiceRequests.put("date", new y2.c_2.a_2("date", "INTEGER", true, 0, null, 1));
				_columnsNutritionServiceRequests.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysNutritionServiceRequests = new HashSet<y2.c_2.b_2>(1);
				// The parent column is professional_id, not id, as declared in
				// NUTRITION_SERVICE_PROFESSIONALS.
				_foreignKeysNutritionServiceRequests.add(new y2.c_2.b_2("NUTRITION_SERVICE_PROFESSIONALS", "CASCADE", "NO ACTION", Arrays.asList("nutrition_service_professional_id"), Arrays.asList("professional_id")));
				final HashSet<y2.c_2.d_2> _indicesNutritionServiceRequests = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoNutritionServiceRequests = new y2.c_2("NUTRITION_SERVICE_REQUESTS", _columnsNutritionServiceRequests, _foreignKeysNutritionServiceRequests, _indicesNutritionServiceRequests);
				final y2.c_2 _existingNutritionServiceRequests = y2.c_2.a(_db, "NUTRITION_SERVICE_REQUESTS");
				if (!_infoNutritionServiceRequests.equals(_existingNutritionServiceRequests)) {
					return new u2.x_2.b_2(false, "NUTRITION_SERVICE_REQUESTS(co.torravel.mivemex.common.data.local.db.entity.WelraNorEntity).\n"
					+ " Expected:\n" + _infoNutritionServiceRequests + "\n"
					+ " Found:\n" + _existingNutritionServiceRequests);
				}
				final HashMap<String, y2.c_2.a_2> _columnsCommonMeasures = new HashMap<String, y2.c_2.a_2>(8);
				_columnsCommonMeasures.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsCommonMeasures.put("food_id", new y2.c_2.a_2("food_id", "INTEGER", true, 0, null, 1));
				_columnsCommonMeasures.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsCommonMeasures.put("plural_name", new y2.c_2.a_2("plural_name", "TEXT", false, 0, null, 1));
				_columnsCommonMeasures.put("grams", new y2.c_2.a_2("grams", "REAL", true, 0, null, 1));
				_columnsCommonMeasures.put("quantity", new y2.c_2.a_2("quantity", "REAL", true, 0, null, 1));
				_columnsCommonMeasures.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsCommonMeasures.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysCommonMeasures = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysCommonMeasures.add(new y2.c_2.b_2("FOODS", "CASCADE", "NO ACTION", Arrays.asList("food_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesCommonMeasures = new HashSet<y2.c_2.d_2>(1);
				_indicesCommonMeasures.add(new y2.c_2.d_2("index_COMMON_MEASURES_food_id", false, Arrays.asList("food_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoCommonMeasures = new y2.c_2("COMMON_MEASURES", _columnsCommonMeasures, _foreignKeysCommonMeasures, _indicesCommonMeasures);
				final y2.c_2 _existingCommonMeasures = y2.c_2.a(_db, "COMMON_MEASURES");
				if (!_infoCommonMeasures.equals(_existingCommonMeasures)) {
					return new u2.x_2.b_2(false, "COMMON_MEASURES(co.torravel.mivemex.common.data.local.db.entity.IxneNoEntity).\n"
					+ " Expected:\n" + _infoCommonMeasures + "\n"
					+ " Found:\n" + _existingCommonMeasures);
				}
				final HashMap<String, y2.c_2.a_2> _columnsFoods = new HashMap<String, y2.c_2.a_2>(4);
				_columnsFoods.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsFoods.put("translated_name", new y2.c_2.a_2("translated_name", "TEXT", true, 0, null, 1));
				_columnsFoods.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsFoods.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysFoods = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesFoods = new HashSet<y2.c_2.d_2>(1);
				_indicesFoods.add(new y2.c_2.d_2("index_FOODS_translated_name", false, Arrays.asList("translated_name"), Arrays.asList("ASC")));
				final y2.c_2 _infoFoods = new y2.c_2("FOODS", _columnsFoods, _foreignKeysFoods, _indicesFoods);
				final y2.c_2 _existingFoods = y2.c_2.a(_db, "FOODS");
				if (!_infoFoods.equals(_existingFoods)) {
					return new u2.x_2.b_2(false, "FOODS(co.torravel.mivemex.common.data.local.db.entity.FoodEntity).\n"
					+ " Expected:\n" + _infoFoods + "\n"
					+ " Found:\n" + _existingFoods);
				}
				final HashMap<String, y2.c_2.a_2> _columnsBelteDorChoices = new HashMap<String, y2.c_2.a_2>(12);
				_columnsBelteDorChoices.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsBelteDorChoices.put("food_id", new y2.c_2.a_2("food_id", "INTEGER", true, 0, null, 1));
				_columnsBelteDorChoices.put("meal_component_id", new y2.c_2.a_2("meal_component_id", "INTEGER", true, 0, null, 1));
				_columnsBelteDorChoices.put("quantity", new y2.c_2.a_2("quantity", "REAL", true, 0, null, 1));
				_columnsBelteDorChoices.put("quantity_in_grams", new y2.c_2.a_2("quantity_in_grams", "REAL", true, 0, null, 1));
				_columnsBelteDorChoices.put("alias", new y2.c_2.a_2("alias", "TEXT", false, 0, null, 1));
				_columnsBelteDorChoices.put("choice", new y2.c_2.a_2("choice", "TEXT", true, 0, null, 1));
				_columnsBelteDorChoices.put("measured_with_common_measure", new y2.c_2.a_2("measured_with_common_measure", "INTEGER", true, 0, null, 1));
				// Not-null is false, matching the column declared without NOT NULL. A NULL here
				// still satisfies the foreign key below.
				_columnsBelteDorChoices.put("common_measure_id", new y2.c_2.a_2("common_measure_id", "INTEGER", false, 0, null, 1));
				_columnsBelteDorChoices.put("recipe_id", new y2.c_2.a_2("recipe_id", "INTEGER", false, 0, null, 1));
				_columnsBelteDorChoices.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsBelteDorChoices.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				// Three foreign keys but no entry for recipe_id, matching the CREATE TABLE
				// statement, which declares none for it.
				final HashSet<y2.c_2.b_2> _foreignKeysBelteDorChoices = new HashSet<y2.c_2.b_2>(3);
				_foreignKeysBelteDorChoices.add(new y2.c_2.b_2("FOODS", "CASCADE", "NO ACTION", Arrays.asList("food_id"), Arrays.asList("id")));
				_foreignKeysBelteDorChoices.add(new y2.c_2.b_2("COMMON_MEASURES", "CASCADE", "NO ACTION", Arrays.asList("common_measure_id"), Arrays.asList("id")));
				_foreignKeysBelteDorChoices.add(new y2.c_2.b_2("MEAL_COMPONENTS", "CASCADE", "NO ACTION", Arrays.asList("meal_component_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesBelteDorChoices = new HashSet<y2.c_2.d_2>(3);
				_indicesBelteDorChoices.add(new y2.c_2.d_2("index_MEAL_COMPONENT_CHOICES_food_id", false, Arrays.asList("food_id"), Arrays.asList("ASC")));
				_indicesBelteDorChoices.add(new y2.c_2.d_2("index_MEAL_COMPONENT_CHOICES_common_measure_id", false, Arrays.asList("common_measure_id"), Arrays.asList("ASC")));
				_indicesBelteDorChoices.add(new y2.c_2.d_2("index_MEAL_COMPONENT_CHOICES_meal_component_id", false, Arrays.asList("meal_component_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoBelteDorChoices = new y2.c_2("MEAL_COMPONENT_CHOICES", _columnsBelteDorChoices, _foreignKeysBelteDorChoices, _indicesBelteDorChoices);
				final y2.c_2 _existingBelteDorChoices = y2.c_2.a(_db, "MEAL_COMPONENT_CHOICES");
				if (!_infoBelteDorChoices.equals(_existingBelteDorChoices)) {
					return new u2.x_2.b_2(false, "MEAL_COMPONENT_CHOICES(co.torravel.mivemex.common.data.local.db.entity.ZalriMexEntity).\n"
					+ " Expected:\n" + _infoBelteDorChoices + "\n"
					+ " Found:\n" + _existingBelteDorChoices);
				}
				final HashMap<String, y2.c_2.a_2> _columnsMealComponents = new HashMap<String, y2.c_2.a_2>(6);
				_columnsMealComponents.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsMealComponents.put("meal_id", new y2.c_2.a_2("meal_id", "INTEGER", true, 0, null, 1));
				_columnsMealComponents.put("meal_component_type_id", new y2.c_2.a_2("meal_component_type_id", "INTEGER", false, 0, null, 1));
				_columnsMealComponents.put("display_order", new y2.c_2.a_2("display_order", "INTEGER", false, 0, null, 1));
				_columnsMealComponents.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsMealComponents.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysMealComponents = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysMealComponents.add(new y2.c_2.b_2("MEALS", "CASCADE", "NO ACTION", Arrays.asList("meal_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesMealComponents = new HashSet<y2.c_2.d_2>(1);
				_indicesMealComponents.add(new y2.c_2.d_2("index_MEAL_COMPONENTS_meal_id", false, Arrays.asList("meal_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoMealComponents = new y2.c_2("MEAL_COMPONENTS", _columnsMealComponents, _foreignKeysMealComponents, _indicesMealComponents);
				final y2.c_2 _existingMealComponents = y2.c_2.a(_db, "MEAL_COMPONENTS");
				if (!_infoMealComponents.equals(_existingMealComponents)) {
					return new u2.x_2.b_2(false, "MEAL_COMPONENTS(co.torravel.mivemex.common.data.local.db.entity.BelteDorEntity).\n"
					+ " Expected:\n" + _infoMealComponents + "\n"
					+ " Found:\n" + _existingMealComponents);
				}
				final HashMap<String, y2.c_2.a_2> _columnsMeals = new HashMap<String, y2.c_2.a_2>(14);
				_columnsMeals.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsMeals.put("meal_plan_version_id", new y2.c_2.a_2("meal_plan_version_id", "INTEGER", true, 0, null, 1));
				_columnsMeals.put("meal_type_id", new y2.c_2.a_2("meal_type_id", "INTEGER", true, 0, null, 1));
				_columnsMeals.put("lower_time", new y2.c_2.a_2("lower_time", "TEXT", true, 0, null, 1));
				_columnsMeals.put("upper_time", new y2.c_2.a_2("upper_time", "TEXT", true, 0, null, 1));
				_columnsMeals.put("energy_kcal", new y2.c_2.a_2("energy_kcal", "REAL", false, 0, null, 1));
				_columnsMeals.put("protein", new y2.c_2.a_2("protein", "REAL", false, 0, null, 1));
				_columnsMeals.put("carbohydrate", new y2.c_2.a_2("carbohydrate", "REAL", false, 0, null, 1));
				_columnsMeals.put("fat", new y2.c_2.a_2("fat", "REAL", false, 0, null, 1));
				_columnsMeals.put("custom_name", new y2.c_2.a_2("custom_name", "TEXT", false, 0, null, 1));
				_columnsMeals.put("display_name", new y2.c_2.a_2("display_name", "TEXT", false, 0, null, 1));
				_columnsMeals.put("notes", new y2.c_2.a_2("notes", "TEXT", false, 0, null, 1));
				_columnsMeals.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsMeals.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysMeals = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysMeals.add(new y2.c_2.b_2("MEAL_PLAN_VERSIONS", "CASCADE", "NO ACTION", Arrays.asList("meal_plan_version_id"), Arrays.asList("id")));
				// Four entries, one per CREATE INDEX on MEALS. All are non-unique, single-column
				// and ascending.
				final HashSet<y2.c_2.d_2> _indicesMeals = new HashSet<y2.c_2.d_2>(4);
				_indicesMeals.add(new y2.c_2.d_2("index_MEALS_meal_plan_version_id", false, Arrays.asList("meal_plan_version_id"), Arrays.asList("ASC")));
				_indicesMeals.add(new y2.c_2.d_2("index_MEALS_meal_type_id", false, Arrays.asList("meal_type_id"), Arrays.asList("ASC")));
				_indicesMeals.add(new y2.c_2.d_2("index_MEALS_lower_time", false, Arrays.asList("lower_time"), Arrays.asList("ASC")));
				_indicesMeals.add(new y2.c_2.d_2("index_MEALS_upper_time", false, Arrays.asList("upper_time"), Arrays.asList("ASC")));
				final y2.c_2 _infoMeals = new y2.c_2("MEALS", _columnsMeals, _foreignKeysMeals, _indicesMeals);
				final y2.c_2 _existingMeals = y2.c_2.a(_db, "MEALS");
				if (!_infoMeals.equals(_existingMeals)) {
					return new u2.x_2.b_2(false, "MEALS(co.torravel.mivemex.common.data.local.db.entity.MealEntity).\n"
					+ " Expected:\n" + _infoMeals + "\n"
					+ " Found:\n" + _existingMeals);
				}
				final HashMap<String, y2.c_2.a_2> _columnsMealPlanVersions = new HashMap<String, y2.c_2.a_2>(4);
				_columnsMealPlanVersions.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsMealPlanVersions.put("meal_plan_id", new y2.c_2.a_2("meal_plan_id", "INTEGER", true, 0, null, 1));
				_columnsMealPlanVersions.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsMealPlanVersions.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysMealPlanVersions = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysMealPlanVersions.add(new y2.c_2.b_2("MEAL_PLANS", "CASCADE", "NO ACTION", Arrays.asList("meal_plan_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesMealPlanVersions = new HashSet<y2.c_2.d_2>(1);
				_indicesMealPlanVersions.add(new y2.c_2.d_2("index_MEAL_PLAN_VERSIONS_meal_plan_id", false, Arrays.asList("meal_plan_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoMealPlanVersions = new y2.c_2("MEAL_PLAN_VERSIONS", _columnsMealPlanVersions, _foreignKeysMealPlanVersions, _indicesMealPlanVersions);
				final y2.c_2 _existingMealPlanVersions = y2.c_2.a(_db, "MEAL_PLAN_VERSIONS");
				if (!_infoMealPlanVersions.equals(_existingMealPlanVersions)) {
					return new u2.x_2.b_2(false, "MEAL_PLAN_VERSIONS(co.torravel.mivemex.common.data.local.db.entity.MealPlanVersionEntity).\n"
					+ " Expected:\n" + _infoMealPlanVersions + "\n"
					+ " Found:\n" + _existingMealPlanVersions);
				}
				final HashMap<String, y2.c_2.a_2> _columnsMealPlanVersionWeekdays = new HashMap<String, y2.c_2.a_2>(2);
				// weekday is 1 and meal_plan_version_id is 2, in the order of the key clause.
				_columnsMealPlanVersionWeekdays.put("weekday", new y2.c_2.a_2("weekday", "INTEGER", true, 1, null, 1));
				_columnsMealPlanVersionWeekdays.put("meal_plan_version_id", new y2.c_2.a_2("meal_plan_version_id", "INTEGER", true, 2, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysMealPlanVersionWeekdays = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysMealPlanVersionWeekdays.add(new y2.c_2.b_2("MEAL_PLAN_VERSIONS", "CASCADE", "NO ACTION", Arrays.asList("meal_plan_version_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesMealPlanVersionWeekdays = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoMealPlanVersionWeekdays = new y2.c_2("MEAL_PLAN_VERSION_WEEKDAYS", _columnsMealPlanVersionWeekdays, _foreignKeysMealPlanVersionWeekdays, _indicesMealPlanVersionWeekdays);
				final y2.c_2 _existingMealPlanVersionWeekdays = y2.c_2.a(_db, "MEAL_PLAN_VERSION_WEEKDAYS");
				if (!_infoMealPlanVersionWeekdays.equals(_existingMealPlanVersionWeekdays)) {
					return new u2.x_2.b_2(false, "MEAL_PLAN_VERSION_WEEKDAYS(co.torravel.mivemex.common.data.local.db.entity.MealPlanVersionWeekdayEntity).\n"
					+ " Expected:\n" + _infoMealPlanVersionWeekdays + "\n"
					+ " Found:\n" + _existingMealPlanVersionWeekdays);
				}
				final HashMap<String, y2.c_2.a_2> _columnsMealPlans = new HashMap<String, y2.c_2.a_2>(6);
				_columnsMealPlans.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsMealPlans.put("is_draft", new y2.c_2.a_2("is_draft", "INTEGER", true, 0, null, 1));
				_columnsMealPlans.put("begin_date", new y2.c_2.a_2("begin_date", "TEXT", true, 0, null, 1));
				_columnsMealPlans.put("recommendations", new y2.c_2.a_2("recommendations", "TEXT", false, 0, null, 1));
				_columnsMealPlans.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsMealPlans.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysMealPlans = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesMealPlans = new HashSet<y2.c_2.d_2>(1);
				_indicesMealPlans.add(new y2.c_2.d_2("index_MEAL_PLANS_is_draft", false, Arrays.asList("is_draft"), Arrays.asList("ASC")));
				final y2.c_2 _infoMealPlans = new y2.c_2("MEAL_PLANS", _columnsMealPlans, _foreignKeysMealPlans, _indicesMealPlans);
				final y2.c_2 _existingMealPlans = y2.c_2.a(_db, "MEAL_PLANS");
				if (!_infoMealPlans.equals(_existingMealPlans)) {
					return new u2.x_2.b_2(false, "MEAL_PLANS(co.torravel.mivemex.common.data.local.db.entity.MealPlanEntity).\n"
					+ " Expected:\n" + _infoMealPlans + "\n"
					+ " Found:\n" + _existingMealPlans);
				}
				final HashMap<String, y2.c_2.a_2> _columnsRecipes = new HashMap<String, y2.c_2.a_2>(11);
				_columnsRecipes.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsRecipes.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsRecipes.put("description", new y2.c_2.a_2("description", "TEXT", false, 0, null, 1));
				_columnsRecipes.put("image_url", new y2.c_2.a_2("image_url", "TEXT", false, 0, null, 1));
				_columnsRecipes.put("preparation_time", new y2.c_2.a_2("preparation_time", "INTEGER", false, 0, null, 1));
				_columnsRecipes.put("yield", new y2.c_2.a_2("yield", "REAL", false, 0, null, 1));
				_columnsRecipes.put("yield_unit_of_measure_id", new y2.c_2.a_2("yield_unit_of_measure_id", "INTEGER", false, 0, null, 1));
				_columnsRecipes.put("total_time", new y2.c_2.a_2("total_time", "INTEGER", false, 0, null, 1));
				_columnsRecipes.put("portion", new y2.c_2.a_2("portion", "REAL", false, 0, null, 1));
				_columnsRecipes.put("portion_name", new y2.c_2.a_2("portion_name", "TEXT", false, 0, null, 1));
				_columnsRecipes.put("common_measure_grams", new y2.c_2.a_2("common_measure_grams", "REAL", false, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysRecipes = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesRecipes = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoRecipes = new y2.c_2("RECIPES", _columnsRecipes, _foreignKeysRecipes, _indicesRecipes);
				final y2.c_2 _existingRecipes = y2.c_2.a(_db, "RECIPES");
				if (!_infoRecipes.equals(_existingRecipes)) {
					return new u2.x_2.b_2(false, "RECIPES(co.torravel.mivemex.common.data.local.db.entity.RecipeEntity).\n"
					+ " Expected:\n" + _infoRecipes + "\n"
					+ " Found:\n" + _existingRecipes);
				}
				final HashMap<String, y2.c_2.a_2> _columnsRecipeComponents = new HashMap<String, y2.c_2.a_2>(4);
				_columnsRecipeComponents.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsRecipeComponents.put("recipe_id", new y2.c_2.a_2("recipe_id", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponents.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponents.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysRecipeComponents = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysRecipeComponents.add(new y2.c_2.b_2("RECIPES", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesRecipeComponents = new HashSet<y2.c_2.d_2>(1);
				_indicesRecipeComponents.add(new y2.c_2.d_2("index_RECIPE_COMPONENTS_recipe_id", false, Arrays.asList("recipe_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoRecipeComponents = new y2.c_2("RECIPE_COMPONENTS", _columnsRecipeComponents, _foreignKeysRecipeComponents, _indicesRecipeComponents);
				final y2.c_2 _existingRecipeComponents = y2.c_2.a(_db, "RECIPE_COMPONENTS");
				if (!_infoRecipeComponents.equals(_existingRecipeComponents)) {
					return new u2.x_2.b_2(false, "RECIPE_COMPONENTS(co.torravel.mivemex.common.data.local.db.entity.RecipeComponentEntity).\n"
					+ " Expected:\n" + _infoRecipeComponents + "\n"
					+ " Found:\n" + _existingRecipeComponents);
				}
				final HashMap<String, y2.c_2.a_2> _columnsRecipeComponentChoices = new HashMap<String, y2.c_2.a_2>(5);
				_columnsRecipeComponentChoices.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsRecipeComponentChoices.put("choice", new y2.c_2.a_2("choice", "TEXT", true, 0, null, 1));
				_columnsRecipeComponentChoices.put("recipe_component_id", new y2.c_2.a_2("recipe_component_id", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponentChoices.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsRecipeComponentChoices.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysRecipeComponentChoices = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysRecipeComponentChoices.add(new y2.c_2.b_2("RECIPE_COMPONENTS", "CASCADE", "NO ACTION", Arrays.asList("recipe_component_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesRecipeComponentChoices = new HashSet<y2.c_2.d_2>(1);
				_indicesRecipeComponentChoices.add(new y2.c_2.d_2("index_RECIPE_COMPONENT_CHOICES_recipe_component_id", false, Arrays.asList("recipe_component_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoRecipeComponentChoices = new y2.c_2("RECIPE_COMPONENT_CHOICES", _columnsRecipeComponentChoices, _foreignKeysRecipeComponentChoices, _indicesRecipeComponentChoices);
				final y2.c_2 _existingRecipeComponentChoices = y2.c_2.a(_db, "RECIPE_COMPONENT_CHOICES");
				if (!_infoRecipeComponentChoices.equals(_existingRecipeComponentChoices)) {
					return new u2.x_2.b_2(false, "RECIPE_COMPONENT_CHOICES(co.torravel.mivemex.common.data.local.db.entity.RecipeComponentChoiceEntity).\n"
					+ " Expected:\n" + _infoRecipeComponentChoices + "\n"
					+ " Found:\n" + _existingRecipeComponentChoices);
				}
				final HashMap<String, y2.c_2.a_2> _columnsPreparationSteps = new HashMap<String, y2.c_2.a_2>(5);
				_columnsPreparationSteps.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsPreparationSteps.put("description", new y2.c_2.a_2("description", "TEXT", true, 0, null, 1));
				_columnsPreparationSteps.put("recipe_id", new y2.c_2.a_2("recipe_id", "INTEGER", true, 0, null, 1));
				_columnsPreparationSteps.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsPreparationSteps.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysPreparationSteps = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysPreparationSteps.add(new y2.c_2.b_2("RECIPES", "CASCADE", "NO ACTION", Arrays.asList("recipe_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesPreparationSteps = new HashSet<y2.c_2.d_2>(1);
				_indicesPreparationSteps.add(new y2.c_2.d_2("index_PREPARATION_STEPS_recipe_id", false, Arrays.asList("recipe_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoPreparationSteps = new y2.c_2("PREPARATION_STEPS", _columnsPreparationSteps, _foreignKeysPreparationSteps, _indicesPreparationSteps);
				final y2.c_2 _existingPreparationSteps = y2.c_2.a(_db, "PREPARATION_STEPS");
				if (!_infoPreparationSteps.equals(_existingPreparationSteps)) {
					return new u2.x_2.b_2(false, "PREPARATION_STEPS(co.torravel.mivemex.common.data.local.db.entity.PreparationStepEntity).\n"
					+ " Expected:\n" + _infoPreparationSteps + "\n"
					+ " Found:\n" + _existingPreparationSteps);
				}
				final HashMap<String, y2.c_2.a_2> _columnsPhysicalActivities = new HashMap<String, y2.c_2.a_2>(6);
				_columnsPhysicalActivities.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsPhysicalActivities.put("code", new y2.c_2.a_2("code", "TEXT", true, 0, null, 1));
				_columnsPhysicalActivities.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsPhysicalActivities.put("met", new y2.c_2.a_2("met", "REAL", true, 0, null, 1));
				_columnsPhysicalActivities.put("is_distance_activity", new y2.c_2.a_2("is_distance_activity", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivities.put("is_searchable", new y2.c_2.a_2("is_searchable", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysPhysicalActivities = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesPhysicalActivities = new HashSet<y2.c_2.d_2>(2);
				// true marks the UNIQUE index on code. The is_searchable index is false.
				_indicesPhysicalActivities.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITIES_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
				_indicesPhysicalActivities.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITIES_is_searchable", false, Arrays.asList("is_searchable"), Arrays.asList("ASC")));
				final y2.c_2 _infoPhysicalActivities = new y2.c_2("PHYSICAL_ACTIVITIES", _columnsPhysicalActivities, _foreignKeysPhysicalActivities, _indicesPhysicalActivities);
				final y2.c_2 _existingPhysicalActivities = y2.c_2.a(_db, "PHYSICAL_ACTIVITIES");
				if (!_infoPhysicalActivities.equals(_existingPhysicalActivities)) {
					return new u2.x_2.b_2(false, "PHYSICAL_ACTIVITIES(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivities + "\n"
					+ " Found:\n" + _existingPhysicalActivities);
				}
				final HashMap<String, y2.c_2.a_2> _columnsLocalizedPhysicalActivities = new HashMap<String, y2.c_2.a_2>(3);
				// physical_activity_id is 1 and code is 2, matching PRIMARY
				// KEY(physical_activity_id, code).
				_columnsLocalizedPhysicalActivities.put("physical_activity_id", new y2.c_2.a_2("physical_activity_id", "INTEGER", true, 1, null, 1));
				_columnsLocalizedPhysicalActivities.put("code", new y2.c_2.a_2("code", "TEXT", true, 2, null, 1));
				_columnsLocalizedPhysicalActivities.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysLocalizedPhysicalActivities = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysLocalizedPhysicalActivities.add(new y2.c_2.b_2("PHYSICAL_ACTIVITIES", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesLocalizedPhysicalActivities = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoLocalizedPhysicalActivities = new y2.c_2("LOCALIZED_PHYSICAL_ACTIVITIES", _columnsLocalizedPhysicalActivities, _foreignKeysLocalizedPhysicalActivities, _indicesLocalizedPhysicalActivities);
				final y2.c_2 _existingLocalizedPhysicalActivities = y2.c_2.a(_db, "LOCALIZED_PHYSICAL_ACTIVITIES");
				if (!_infoLocalizedPhysicalActivities.equals(_existingLocalizedPhysicalActivities)) {
					return new u2.x_2.b_2(false, "LOCALIZED_PHYSICAL_ACTIVITIES(co.torravel.mivemex.common.data.local.db.entity.LocalizedPhysicalActivityEntity).\n"
					+ " Expected:\n" + _infoLocalizedPhysicalActivities + "\n"
					+ " Found:\n" + _existingLocalizedPhysicalActivities);
				}
				final HashMap<String, y2.c_2.a_2> _columnsPhysicalActivityGoals = new HashMap<String, y2.c_2.a_2>(5);
				_columnsPhysicalActivityGoals.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				// start_date and end_date are nullable and each has its own index. Rows with NULL
				// dates are allowed.
				_columnsPhysicalActivityGoals.put("start_date", new y2.c_2.a_2("start_date", "TEXT", false, 0, null, 1));
				_columnsPhysicalActivityGoals.put("end_date", new y2.c_2.a_2("end_date", "TEXT", false, 0, null, 1));
				_columnsPhysicalActivityGoals.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityGoals.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysPhysicalActivityGoals = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesPhysicalActivityGoals = new HashSet<y2.c_2.d_2>(2);
				_indicesPhysicalActivityGoals.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITY_GOALS_start_date", false, Arrays.asList("start_date"), Arrays.asList("ASC")));
				_indicesPhysicalActivityGoals.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITY_GOALS_end_date", false, Arrays.asList("end_date"), Arrays.asList("ASC")));
				final y2.c_2 _infoPhysicalActivityGoals = new y2.c_2("PHYSICAL_ACTIVITY_GOALS", _columnsPhysicalActivityGoals, _foreignKeysPhysicalActivityGoals, _indicesPhysicalActivityGoals);
				final y2.c_2 _existingPhysicalActivityGoals = y2.c_2.a(_db, "PHYSICAL_ACTIVITY_GOALS");
				if (!_infoPhysicalActivityGoals.equals(_existingPhysicalActivityGoals)) {
					return new u2.x_2.b_2(false, "PHYSICAL_ACTIVITY_GOALS(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityGoalEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivityGoals + "\n"
					+ " Found:\n" + _existingPhysicalActivityGoals);
				}
				final HashMap<String, y2.c_2.a_2> _columnsPhysicalActivityComponents = new HashMap<String, y2.c_2.a_2>(2);
				_columnsPhysicalActivityComponents.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsPhysicalActivityComponents.put("physical_activity_goal_id", new y2.c_2.a_2("physical_activity_goal_id", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysPhysicalActivityComponents = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysPhysicalActivityComponents.add(new y2.c_2.b_2("PHYSICAL_ACTIVITY_GOALS", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_goal_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesPhysicalActivityComponents = new HashSet<y2.c_2.d_2>(1);
				_indicesPhysicalActivityComponents.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITY_COMPONENTS_physical_activity_goal_id", false, Arrays.asList("physical_activity_goal_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoPhysicalActivityComponents = new y2.c_2("PHYSICAL_ACTIVITY_COMPONENTS", _columnsPhysicalActivityComponents, _foreignKeysPhysicalActivityComponents, _indicesPhysicalActivityComponents);
				final y2.c_2 _existingPhysicalActivityComponents = y2.c_2.a(_db, "PHYSICAL_ACTIVITY_COMPONENTS");
				if (!_infoPhysicalActivityComponents.equals(_existingPhysicalActivityComponents)) {
					return new u2.x_2.b_2(false, "PHYSICAL_ACTIVITY_COMPONENTS(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityComponentEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivityComponents + "\n"
					+ " Found:\n" + _existingPhysicalActivityComponents);
				}
				final HashMap<String, y2.c_2.a_2> _columnsPhysicalActivityComponentChoices = new HashMap<String, y2.c_2.a_2>(7);
				_columnsPhysicalActivityComponentChoices.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsPhysicalActivityComponentChoices.put("physical_activity_component_id", new y2.c_2.a_2("physical_activity_component_id", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("physical_activity_id", new y2.c_2.a_2("physical_activity_id", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("choice", new y2.c_2.a_2("choice", "TEXT", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("duration", new y2.c_2.a_2("duration", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("times_a_week", new y2.c_2.a_2("times_a_week", "INTEGER", true, 0, null, 1));
				_columnsPhysicalActivityComponentChoices.put("category_code", new y2.c_2.a_2("category_code", "TEXT", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysPhysicalActivityComponentChoices = new HashSet<y2.c_2.b_2>(2);
				_foreignKeysPhysicalActivityComponentChoices.add(new y2.c_2.b_2("PHYSICAL_ACTIVITY_COMPONENTS", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_component_id"), Arrays.asList("id")));
				_foreignKeysPhysicalActivityComponentChoices.add(new y2.c_2.b_2("PHYSICAL_ACTIVITIES", "CASCADE", "NO ACTION", Arrays.asList("physical_activity_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesPhysicalActivityComponentChoices = new HashSet<y2.c_2.d_2>(2);
				_indicesPhysicalActivityComponentChoices.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_component_id", false, Arrays.asList("physical_activity_component_id"), Arrays.asList("ASC")));
				_indicesPhysicalActivityComponentChoices.add(new y2.c_2.d_2("index_PHYSICAL_ACTIVITY_COMPONENT_CHOICES_physical_activity_id", false, Arrays.asList("physical_activity_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoPhysicalActivityComponentChoices = new y2.c_2("PHYSICAL_ACTIVITY_COMPONENT_CHOICES", _columnsPhysicalActivityComponentChoices, _foreignKeysPhysicalActivityComponentChoices, _indicesPhysicalActivityComponentChoices);
				final y2.c_2 _existingPhysicalActivityComponentChoices = y2.c_2.a(_db, "PHYSICAL_ACTIVITY_COMPONENT_CHOICES");
				if (!_infoPhysicalActivityComponentChoices.equals(_existingPhysicalActivityComponentChoices)) {
					return new u2.x_2.b_2(false, "PHYSICAL_ACTIVITY_COMPONENT_CHOICES(co.torravel.mivemex.common.data.local.db.entity.PhysicalActivityComponentChoiceEntity).\n"
					+ " Expected:\n" + _infoPhysicalActivityComponentChoices + "\n"
					+ " Found:\n" + _existingPhysicalActivityComponentChoices);
				}
				final HashMap<String, y2.c_2.a_2> _columnsFamilyInfos = new HashMap<String, y2.c_2.a_2>(3);
				_columnsFamilyInfos.put("invite_code", new y2.c_2.a_2("invite_code", "TEXT", true, 1, null, 1));
				_columnsFamilyInfos.put("invite_limit", new y2.c_2.a_2("invite_limit", "INTEGER", true, 0, null, 1));
				_columnsFamilyInfos.put("invite_link", new y2.c_2.a_2("invite_link", "TEXT", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysFamilyInfos = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesFamilyInfos = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoFamilyInfos = new y2.c_2("FAMILY_INFOS", _columnsFamilyInfos, _foreignKeysFamilyInfos, _indicesFamilyInfos);
				final y2.c_2 _existingFamilyInfos = y2.c_2.a(_db, "FAMILY_INFOS");
				if (!_infoFamilyInfos.equals(_existingFamilyInfos)) {
					return new u2.x_2.b_2(false, "FAMILY_INFOS(co.torravel.mivemex.common.data.local.db.entity.FamilyInfoEntity).\n"
					+ " Expected:\n" + _infoFamilyInfos + "\n"
					+ " Found:\n" + _existingFamilyInfos);
				}
				final HashMap<String, y2.c_2.a_2> _columnsFamilyMembers = new HashMap<String, y2.c_2.a_2>(5);
				_columnsFamilyMembers.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsFamilyMembers.put("family_info_invite_code", new y2.c_2.a_2("family_info_invite_code", "TEXT", true, 0, null, 1));
				_columnsFamilyMembers.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsFamilyMembers.put("avatar_url", new y2.c_2.a_2("avatar_url", "TEXT", false, 0, null, 1));
				_columnsFamilyMembers.put("gender_id", new y2.c_2.a_2("gender_id", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysFamilyMembers = new HashSet<y2.c_2.b_2>(1);
				// The foreign key joins text columns: family_info_invite_code to invite_code.
				_foreignKeysFamilyMembers.add(new y2.c_2.b_2("FAMILY_INFOS", "CASCADE", "NO ACTION", Arrays.asList("family_info_invite_code"), Arrays.asList("invite_code")));
				final HashSet<y2.c_2.d_2> _indicesFamilyMembers = new HashSet<y2.c_2.d_2>(1);
				_indicesFamilyMembers.add(new y2.c_2.d_2("index_FAMILY_MEMBERS_family_info_invite_code", false, Arrays.asList("family_info_invite_code"), Arrays.asList("ASC")));
				final y2.c_2 _infoFamilyMembers = new y2.c_2("FAMILY_MEMBERS", _columnsFamilyMembers, _foreignKeysFamilyMembers, _indicesFamilyMembers);
				final y2.c_2 _existingFamilyMembers = y2.c_2.a(_db, "FAMILY_MEMBERS");
				if (!_infoFamilyMembers.equals(_existingFamilyMembers)) {
					return new u2.x_2.b_2(false, "FAMILY_MEMBERS(co.torravel.mivemex.common.data.local.db.entity.FamilyMemberEntity).\n"
					+ " Expected:\n" + _infoFamilyMembers + "\n"
					+ " Found:\n" + _existingFamilyMembers);
				}
				final HashMap<String, y2.c_2.a_2> _columnsProfessionalRecommendations = new HashMap<String, y2.c_2.a_2>(8);
				_columnsProfessionalRecommendations.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalRecommendations.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("rating", new y2.c_2.a_2("rating", "REAL", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("avatar_url", new y2.c_2.a_2("avatar_url", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("profession", new y2.c_2.a_2("profession", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("scheduling_page_url", new y2.c_2.a_2("scheduling_page_url", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("availability_string", new y2.c_2.a_2("availability_string", "TEXT", true, 0, null, 1));
				_columnsProfessionalRecommendations.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysProfessionalRecommendations = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesProfessionalRecommendations = new HashSet<y2.c_2.d_2>(1);
				_indicesProfessionalRecommendations.add(new y2.c_2.d_2("index_PROFESSIONAL_RECOMMENDATIONS_position", false, Arrays.asList("position"), Arrays.asList("ASC")));
				final y2.c_2 _infoProfessionalRecommendations = new y2.c_2("PROFESSIONAL_RECOMMENDATIONS", _columnsProfessionalRecommendations, _foreignKeysProfessionalRecommendations, _indicesProfessionalRecommendations);
				final y2.c_2 _existingProfessionalRecommendations = y2.c_2.a(_db, "PROFESSIONAL_RECOMMENDATIONS");
				if (!_infoProfessionalRecommendations.equals(_existingProfessionalRecommendations)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_RECOMMENDATIONS(co.torravel.mivemex.common.data.local.db.entity.EvmeNiaEntity).\n"
					+ " Expected:\n" + _infoProfessionalRecommendations + "\n"
					+ " Found:\n" + _existingProfessionalRecommendations);
				}
				final HashMap<String, y2.c_2.a_2> _columnsEvmeNiaTags = new HashMap<String, y2.c_2.a_2>(5);
				// false for not-null although id is the key, because INTEGER PRIMARY KEY
				// AUTOINCREMENT is declared without NOT NULL.
				_columnsEvmeNiaTags.put("id", new y2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsEvmeNiaTags.put("professional_recommendation_id", new y2.c_2.a_2("professional_recommendation_id", "INTEGER", true, 0, null, 1));
				_columnsEvmeNiaTags.put("text", new y2.c_2.a_2("text", "TEXT", true, 0, null, 1));
				_columnsEvmeNiaTags.put("type_id", new y2.c_2.a_2("type_id", "INTEGER", true, 0, null, 1));
				_columnsEvmeNiaTags.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysEvmeNiaTags = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysEvmeNiaTags.add(new y2.c_2.b_2("PROFESSIONAL_RECOMMENDATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_recommendation_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesEvmeNiaTags = new HashSet<y2.c_2.d_2>(1);
				_indicesEvmeNiaTags.add(new y2.c_2.d_2("index_PROFESSIONAL_RECOMMENDATION_TAGS_professional_recommendation_id", false, Arrays.asList("professional_recommendation_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoEvmeNiaTags = new y2.c_2("PROFESSIONAL_RECOMMENDATION_TAGS", _columnsEvmeNiaTags, _foreignKeysEvmeNiaTags, _indicesEvmeNiaTags);
				final y2.c_2 _existingEvmeNiaTags = y2.c_2.a(_db, "PROFESSIONAL_RECOMMENDATION_TAGS");
				if (!_infoEvmeNiaTags.equals(_existingEvmeNiaTags)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_RECOMMENDATION_TAGS(co.torravel.mivemex.common.data.local.db.entity.EvmeNiaTagEntity).\n"
					+ " Expected:\n" + _infoEvmeNiaTags + "\n"
					+ " Found:\n" + _existingEvmeNiaTags);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSydaFenResult = new HashMap<String, y2.c_2.a_2>(8);
				_columnsSydaFenResult.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsSydaFenResult.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsSydaFenResult.put("rating", new y2.c_2.a_2("rating", "REAL", false, 0, null, 1));
				_columnsSydaFenResult.put("number_of_reviews", new y2.c_2.a_2("number_of_reviews", "INTEGER", false, 0, null, 1));
				_columnsSydaFenResult.put("avatar_url", new y2.c_2.a_2("avatar_url", "TEXT", true, 0, null, 1));
				_columnsSydaFenResult.put("scheduling_page_url", new y2.c_2.a_2("scheduling_page_url", "TEXT", true, 0, null, 1));
				_columnsSydaFenResult.put("availability_string", new y2.c_2.a_2("availability_string", "TEXT", true, 0, null, 1));
				// genderId is spelled in camel case in the CREATE TABLE statement, unlike the
				// other columns. This entry must keep that spelling to match.
				_columnsSydaFenResult.put("genderId", new y2.c_2.a_2("genderId", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSydaFenResult = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesSydaFenResult = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoSydaFenResult = new y2.c_2("PROFESSIONAL_SEARCH_RESULTS", _columnsSydaFenResult, _foreignKeysSydaFenResult, _indicesSydaFenResult);
				final y2.c_2 _existingSydaFenResult = y2.c_2.a(_db, "PROFESSIONAL_SEARCH_RESULTS");
				if (!_infoSydaFenResult.equals(_existingSydaFenResult)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_SEARCH_RESULTS(co.torravel.mivemex.common.data.local.db.entity.SydaFenResultEntity).\n"
					+ " Expected:\n" + _infoSydaFenResult + "\n"
					+ " Found:\n" + _existingSydaFenResult);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSydaFenQueryKeyTags = new HashMap<String, y2.c_2.a_2>(5);
				// Nullable AUTOINCREMENT key, as for PROFESSIONAL_RECOMMENDATION_TAGS.
				_columnsSydaFenQueryKeyTags.put("id", new y2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsSydaFenQueryKeyTags.put("professional_search_query_key_id", new y2.c_2.a_2("professional_search_query_key_id", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeyTags.put("text", new y2.c_2.a_2("text", "TEXT", true, 0, null, 1));
				_columnsSydaFenQueryKeyTags.put("type_id", new y2.c_2.a_2("type_id", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeyTags.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSydaFenQueryKeyTags = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysSydaFenQueryKeyTags.add(new y2.c_2.b_2("PROFESSIONAL_SEARCH_QUERY_KEYS", "CASCADE", "NO ACTION", Arrays.asList("professional_search_query_key_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSydaFenQueryKeyTags = new HashSet<y2.c_2.d_2>(1);
				_indicesSydaFenQueryKeyTags.add(new y2.c_2.d_2("index_PROFESSIONAL_SEARCH_QUERY_KEY_TAGS_professional_search_query_key_id", false, Arrays.asList("professional_search_query_key_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoSydaFenQueryKeyTags = new y2.c_2("PROFESSIONAL_SEARCH_QUERY_KEY_TAGS", _columnsSydaFenQueryKeyTags, _foreignKeysSydaFenQueryKeyTags, _indicesSydaFenQueryKeyTags);
				final y2.c_2 _existingSydaFenQueryKeyTags = y2.c_2.a(_db, "PROFESSIONAL_SEARCH_QUERY_KEY_TAGS");
				if (!_infoSydaFenQueryKeyTags.equals(_existingSydaFenQueryKeyTags)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_SEARCH_QUERY_KEY_TAGS(co.torravel.mivemex.common.data.local.db.entity.SydaFenQueryKeyTagEntity).\n"
					+ " Expected:\n" + _infoSydaFenQueryKeyTags + "\n"
					+ " Found:\n" + _existingSydaFenQueryKeyTags);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSydaFenQueryKeys = new HashMap<String, y2.c_2.a_2>(6);
				// Nullable AUTOINCREMENT key. The two unique indexes below, not this id, stop
				// duplicate pairs.
				_columnsSydaFenQueryKeys.put("id", new y2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsSydaFenQueryKeys.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("query_hash", new y2.c_2.a_2("query_hash", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("professional_search_result_id", new y2.c_2.a_2("professional_search_result_id", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsSydaFenQueryKeys.put("score", new y2.c_2.a_2("score", "REAL", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSydaFenQueryKeys = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysSydaFenQueryKeys.add(new y2.c_2.b_2("PROFESSIONAL_SEARCH_RESULTS", "CASCADE", "NO ACTION", Arrays.asList("professional_search_result_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSydaFenQueryKeys = new HashSet<y2.c_2.d_2>(3);
				// Column order inside a composite index entry follows the CREATE INDEX statement.
				// Here professional_search_result_id comes before query_hash, and each column gets
				// its own "ASC".
				_indicesSydaFenQueryKeys.add(new y2.c_2.d_2("index_PROFESSIONAL_SEARCH_QUERY_KEYS_professional_search_result_id_query_hash", true, Arrays.asList("professional_search_result_id", "query_hash"), Arrays.asList("ASC", "ASC")));
				// The second unique pair, position then query_hash, also follows the CREATE INDEX
				// column order.
				_indicesSydaFenQueryKeys.add(new y2.c_2.d_2("index_PROFESSIONAL_SEARCH_QUERY_KEYS_position_query_hash", true, Arrays.asList("position", "query_hash"), Arrays.asList("ASC", "ASC")));
				_indicesSydaFenQueryKeys.add(new y2.c_2.d_2("index_PROFESSIONAL_SEARCH_QUERY_KEYS_query_hash", false, Arrays.asList("query_hash"), Arrays.asList("ASC")));
				final y2.c_2 _infoSydaFenQueryKeys = new y2.c_2("PROFESSIONAL_SEARCH_QUERY_KEYS", _columnsSydaFenQueryKeys, _foreignKeysSydaFenQueryKeys, _indicesSydaFenQueryKeys);
				final y2.c_2 _existingSydaFenQueryKeys = y2.c_2.a(_db, "PROFESSIONAL_SEARCH_QUERY_KEYS");
				if (!_infoSydaFenQueryKeys.equals(_existingSydaFenQueryKeys)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_SEARCH_QUERY_KEYS(co.torravel.mivemex.common.data.local.db.entity.SydaFenQueryKeyEntity).\n"
					+ " Expected:\n" + _infoSydaFenQueryKeys + "\n"
					+ " Found:\n" + _existingSydaFenQueryKeys);
				}
				final HashMap<String, y2.c_2.a_2> _columnsProfessionalExpertises = new HashMap<String, y2.c_2.a_2>(4);
				_columnsProfessionalExpertises.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalExpertises.put("codename", new y2.c_2.a_2("codename", "TEXT", true, 0, null, 1));
				_columnsProfessionalExpertises.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsProfessionalExpertises.put("category", new y2.c_2.a_2("category", "TEXT", false, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysProfessionalExpertises = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesProfessionalExpertises = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoProfessionalExpertises = new y2.c_2("PROFESSIONAL_EXPERTISES", _columnsProfessionalExpertises, _foreignKeysProfessionalExpertises, _indicesProfessionalExpertises);
				final y2.c_2 _existingProfessionalExpertises = y2.c_2.a(_db, "PROFESSIONAL_EXPERTISES");
				if (!_infoProfessionalExpertises.equals(_existingProfessionalExpertises)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_EXPERTISES(co.torravel.mivemex.common.data.local.db.entity.ProfessionalExpertiseEntity).\n"
					+ " Expected:\n" + _infoProfessionalExpertises + "\n"
					+ " Found:\n" + _existingProfessionalExpertises);
				}
				final HashMap<String, y2.c_2.a_2> _columnsProfessionalAvailableCountries = new HashMap<String, y2.c_2.a_2>(2);
				_columnsProfessionalAvailableCountries.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalAvailableCountries.put("code", new y2.c_2.a_2("code", "TEXT", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysProfessionalAvailableCountries = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesProfessionalAvailableCountries = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoProfessionalAvailableCountries = new y2.c_2("PROFESSIONAL_AVAILABLE_COUNTRIES", _columnsProfessionalAvailableCountries, _foreignKeysProfessionalAvailableCountries, _indicesProfessionalAvailableCountries);
				final y2.c_2 _existingProfessionalAvailableCountries = y2.c_2.a(_db, "PROFESSIONAL_AVAILABLE_COUNTRIES");
				if (!_infoProfessionalAvailableCountries.equals(_existingProfessionalAvailableCountries)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_AVAILABLE_COUNTRIES(co.torravel.mivemex.common.data.local.db.entity.ProfessionalAvailableCountryEntity).\n"
					+ " Expected:\n" + _infoProfessionalAvailableCountries + "\n"
					+ " Found:\n" + _existingProfessionalAvailableCountries);
				}
				final HashMap<String, y2.c_2.a_2> _columnsProfessionalAvailableLanguages = new HashMap<String, y2.c_2.a_2>(4);
				_columnsProfessionalAvailableLanguages.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalAvailableLanguages.put("translated_name", new y2.c_2.a_2("translated_name", "TEXT", true, 0, null, 1));
				_columnsProfessionalAvailableLanguages.put("codename", new y2.c_2.a_2("codename", "TEXT", true, 0, null, 1));
				_columnsProfessionalAvailableLanguages.put("language_code", new y2.c_2.a_2("language_code", "TEXT", false, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysProfessionalAvailableLanguages = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesProfessionalAvailableLanguages = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoProfessionalAvailableLanguages = new y2.c_2("PROFESSIONAL_AVAILABLE_LANGUAGES", _columnsProfessionalAvailableLanguages, _foreignKeysProfessionalAvailableLanguages, _indicesProfessionalAvailableLanguages);
				final y2.c_2 _existingProfessionalAvailableLanguages = y2.c_2.a(_db, "PROFESSIONAL_AVAILABLE_LANGUAGES");
				if (!_infoProfessionalAvailableLanguages.equals(_existingProfessionalAvailableLanguages)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_AVAILABLE_LANGUAGES(co.torravel.mivemex.common.data.local.db.entity.ProfessionalAvailableLanguageEntity).\n"
					+ " Expected:\n" + _infoProfessionalAvailableLanguages + "\n"
					+ " Found:\n" + _existingProfessionalAvailableLanguages);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSydaFenResultLanguages = new HashMap<String, y2.c_2.a_2>(2);
				// language_id is 2 and professional_search_result_id is 1, following the key
				// clause rather than the order of declaration.
				_columnsSydaFenResultLanguages.put("language_id", new y2.c_2.a_2("language_id", "INTEGER", true, 2, null, 1));
				_columnsSydaFenResultLanguages.put("professional_search_result_id", new y2.c_2.a_2("professional_search_result_id", "INTEGER", true, 1, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSydaFenResultLanguages = new HashSet<y2.c_2.b_2>(2);
				_foreignKeysSydaFenResultLanguages.add(new y2.c_2.b_2("PROFESSIONAL_SEARCH_RESULTS", "CASCADE", "NO ACTION", Arrays.asList("professional_search_result_id"), Arrays.asList("id")));
				_foreignKeysSydaFenResultLanguages.add(new y2.c_2.b_2("PROFESSIONAL_AVAILABLE_LANGUAGES", "CASCADE", "NO ACTION", Arrays.asList("language_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSydaFenResultLanguages = new HashSet<y2.c_2.d_2>(2);
				_indicesSydaFenResultLanguages.add(new y2.c_2.d_2("index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_professional_search_result_id", false, Arrays.asList("professional_search_result_id"), Arrays.asList("ASC")));
				_indicesSydaFenResultLanguages.add(new y2.c_2.d_2("index_PROFESSIONAL_SEARCH_RESULT_LANGUAGES_language_id", false, Arrays.asList("language_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoSydaFenResultLanguages = new y2.c_2("PROFESSIONAL_SEARCH_RESULT_LANGUAGES", _columnsSydaFenResultLanguages, _foreignKeysSydaFenResultLanguages, _indicesSydaFenResultLanguages);
				final y2.c_2 _existingSydaFenResultLanguages = y2.c_2.a(_db, "PROFESSIONAL_SEARCH_RESULT_LANGUAGES");
				if (!_infoSydaFenResultLanguages.equals(_existingSydaFenResultLanguages)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_SEARCH_RESULT_LANGUAGES(co.torravel.mivemex.common.data.local.db.entity.SydaFenResultLanguageEntity).\n"
					+ " Expected:\n" + _infoSydaFenResultLanguages + "\n"
					+ " Found:\n" + _existingSydaFenResultLanguages);
				}
				final HashMap<String, y2.c_2.a_2> _columnsProfessionalInformations = new HashMap<String, y2.c_2.a_2>(12);
				_columnsProfessionalInformations.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsProfessionalInformations.put("gender_id", new y2.c_2.a_2("gender_id", "INTEGER", true, 0, null, 1));
				_columnsProfessionalInformations.put("about_me", new y2.c_2.a_2("about_me", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("rating", new y2.c_2.a_2("rating", "REAL", false, 0, null, 1));
				_columnsProfessionalInformations.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("avatar_url", new y2.c_2.a_2("avatar_url", "TEXT", false, 0, null, 1));
				_columnsProfessionalInformations.put("number_of_reviews", new y2.c_2.a_2("number_of_reviews", "INTEGER", false, 0, null, 1));
				_columnsProfessionalInformations.put("country_code", new y2.c_2.a_2("country_code", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("country_name", new y2.c_2.a_2("country_name", "TEXT", true, 0, null, 1));
				_columnsProfessionalInformations.put("administrative_division_code", new y2.c_2.a_2("administrative_division_code", "TEXT", false, 0, null, 1));
				_columnsProfessionalInformations.put("administrative_division_name", new y2.c_2.a_2("administrative_division_name", "TEXT", false, 0, null, 1));
				_columnsProfessionalInformations.put("last_cache_update_at", new y2.c_2.a_2("last_cache_update_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysProfessionalInformations = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesProfessionalInformations = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoProfessionalInformations = new y2.c_2("PROFESSIONAL_INFORMATIONS", _columnsProfessionalInformations, _foreignKeysProfessionalInformations, _indicesProfessionalInformations);
				final y2.c_2 _existingProfessionalInformations = y2.c_2.a(_db, "PROFESSIONAL_INFORMATIONS");
				if (!_infoProfessionalInformations.equals(_existingProfessionalInformations)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_INFORMATIONS(co.torravel.mivemex.common.data.local.db.entity.SyvaZaEntity).\n"
					+ " Expected:\n" + _infoProfessionalInformations + "\n"
					+ " Found:\n" + _existingProfessionalInformations);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSyvaZaTags = new HashMap<String, y2.c_2.a_2>(4);
				_columnsSyvaZaTags.put("id", new y2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsSyvaZaTags.put("professional_information_id", new y2.c_2.a_2("professional_information_id", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaTags.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsSyvaZaTags.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSyvaZaTags = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysSyvaZaTags.add(new y2.c_2.b_2("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSyvaZaTags = new HashSet<y2.c_2.d_2>(1);
				_indicesSyvaZaTags.add(new y2.c_2.d_2("index_PROFESSIONAL_INFORMATION_TAGS_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoSyvaZaTags = new y2.c_2("PROFESSIONAL_INFORMATION_TAGS", _columnsSyvaZaTags, _foreignKeysSyvaZaTags, _indicesSyvaZaTags);
				final y2.c_2 _existingSyvaZaTags = y2.c_2.a(_db, "PROFESSIONAL_INFORMATION_TAGS");
				if (!_infoSyvaZaTags.equals(_existingSyvaZaTags)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_INFORMATION_TAGS(co.torravel.mivemex.common.data.local.db.entity.SyvaZaTagEntity).\n"
					+ " Expected:\n" + _infoSyvaZaTags + "\n"
					+ " Found:\n" + _existingSyvaZaTags);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSyvaZaLanguages = new HashMap<String, y2.c_2.a_2>(2);
				// Same positions as the search-result languages: language_id is 2 and
				// professional_information_id is 1.
				_columnsSyvaZaLanguages.put("language_id", new y2.c_2.a_2("language_id", "INTEGER", true, 2, null, 1));
				_columnsSyvaZaLanguages.put("professional_information_id", new y2.c_2.a_2("professional_information_id", "INTEGER", true, 1, null, 1));
				// Only one foreign key, matching the CREATE TABLE statement, where language_id is
				// unchecked.
				final HashSet<y2.c_2.b_2> _foreignKeysSyvaZaLanguages = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysSyvaZaLanguages.add(new y2.c_2.b_2("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSyvaZaLanguages = new HashSet<y2.c_2.d_2>(1);
				_indicesSyvaZaLanguages.add(new y2.c_2.d_2("index_PROFESSIONAL_INFORMATION_LANGUAGES_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoSyvaZaLanguages = new y2.c_2("PROFESSIONAL_INFORMATION_LANGUAGES", _columnsSyvaZaLanguages, _foreignKeysSyvaZaLanguages, _indicesSyvaZaLanguages);
				final y2.c_2 _existingSyvaZaLanguages = y2.c_2.a(_db, "PROFESSIONAL_INFORMATION_LANGUAGES");
				if (!_infoSyvaZaLanguages.equals(_existingSyvaZaLanguages)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_INFORMATION_LANGUAGES(co.torravel.mivemex.common.data.local.db.entity.SyvaZaLanguageEntity).\n"
					+ " Expected:\n" + _infoSyvaZaLanguages + "\n"
					+ " Found:\n" + _existingSyvaZaLanguages);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSyvaZaSocials = new HashMap<String, y2.c_2.a_2>(4);
				// Nullable AUTOINCREMENT key, as declared.
				_columnsSyvaZaSocials.put("id", new y2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsSyvaZaSocials.put("professional_information_id", new y2.c_2.a_2("professional_information_id", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaSocials.put("type", new y2.c_2.a_2("type", "TEXT", true, 0, null, 1));
				_columnsSyvaZaSocials.put("url", new y2.c_2.a_2("url", "TEXT", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSyvaZaSocials = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysSyvaZaSocials.add(new y2.c_2.b_2("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSyvaZaSocials = new HashSet<y2.c_2.d_2>(1);
				_indicesSyvaZaSocials.add(new y2.c_2.d_2("index_PROFESSIONAL_INFORMATION_SOCIALS_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoSyvaZaSocials = new y2.c_2("PROFESSIONAL_INFORMATION_SOCIALS", _columnsSyvaZaSocials, _foreignKeysSyvaZaSocials, _indicesSyvaZaSocials);
				final y2.c_2 _existingSyvaZaSocials = y2.c_2.a(_db, "PROFESSIONAL_INFORMATION_SOCIALS");
				if (!_infoSyvaZaSocials.equals(_existingSyvaZaSocials)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_INFORMATION_SOCIALS(co.torravel.mivemex.common.data.local.db.entity.SyvaZaSocialEntity).\n"
					+ " Expected:\n" + _infoSyvaZaSocials + "\n"
					+ " Found:\n" + _existingSyvaZaSocials);
				}
				final HashMap<String, y2.c_2.a_2> _columnsSyvaZaReviewCategories = new HashMap<String, y2.c_2.a_2>(6);
				// Nullable AUTOINCREMENT key, as declared.
				_columnsSyvaZaReviewCategories.put("id", new y2.c_2.a_2("id", "INTEGER", false, 1, null, 1));
				_columnsSyvaZaReviewCategories.put("professional_information_id", new y2.c_2.a_2("professional_information_id", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("name", new y2.c_2.a_2("name", "TEXT", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("rating", new y2.c_2.a_2("rating", "REAL", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("rating_limit", new y2.c_2.a_2("rating_limit", "INTEGER", true, 0, null, 1));
				_columnsSyvaZaReviewCategories.put("position", new y2.c_2.a_2("position", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysSyvaZaReviewCategories = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysSyvaZaReviewCategories.add(new y2.c_2.b_2("PROFESSIONAL_INFORMATIONS", "CASCADE", "NO ACTION", Arrays.asList("professional_information_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesSyvaZaReviewCategories = new HashSet<y2.c_2.d_2>(1);
				_indicesSyvaZaReviewCategories.add(new y2.c_2.d_2("index_PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES_professional_information_id", false, Arrays.asList("professional_information_id"), Arrays.asList("ASC")));
				final y2.c_2 _infoSyvaZaReviewCategories = new y2.c_2("PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES", _columnsSyvaZaReviewCategories, _foreignKeysSyvaZaReviewCategories, _indicesSyvaZaReviewCategories);
				final y2.c_2 _existingSyvaZaReviewCategories = y2.c_2.a(_db, "PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES");
				if (!_infoSyvaZaReviewCategories.equals(_existingSyvaZaReviewCategories)) {
					return new u2.x_2.b_2(false, "PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES(co.torravel.mivemex.common.data.local.db.entity.SyvaZaReviewCategoryEntity).\n"
					+ " Expected:\n" + _infoSyvaZaReviewCategories + "\n"
					+ " Found:\n" + _existingSyvaZaReviewCategories);
				}
				final HashMap<String, y2.c_2.a_2> _columnsTicketChallenges = new HashMap<String, y2.c_2.a_2>(12);
				_columnsTicketChallenges.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsTicketChallenges.put("begin_date", new y2.c_2.a_2("begin_date", "TEXT", true, 0, null, 1));
				_columnsTicketChallenges.put("end_date", new y2.c_2.a_2("end_date", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("name", new y2.c_2.a_2("name", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("description", new y2.c_2.a_2("description", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("challenge_landing_page", new y2.c_2.a_2("challenge_landing_page", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("challenge_target_value", new y2.c_2.a_2("challenge_target_value", "INTEGER", false, 0, null, 1));
				_columnsTicketChallenges.put("challenge_progress", new y2.c_2.a_2("challenge_progress", "INTEGER", false, 0, null, 1));
				_columnsTicketChallenges.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsTicketChallenges.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				_columnsTicketChallenges.put("joined_at", new y2.c_2.a_2("joined_at", "TEXT", false, 0, null, 1));
				_columnsTicketChallenges.put("is_visible", new y2.c_2.a_2("is_visible", "INTEGER", false, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysTicketChallenges = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesTicketChallenges = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoTicketChallenges = new y2.c_2("TICKET_CHALLENGES", _columnsTicketChallenges, _foreignKeysTicketChallenges, _indicesTicketChallenges);
				final y2.c_2 _existingTicketChallenges = y2.c_2.a(_db, "TICKET_CHALLENGES");
				if (!_infoTicketChallenges.equals(_existingTicketChallenges)) {
					return new u2.x_2.b_2(false, "TICKET_CHALLENGES(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeEntity).\n"
					+ " Expected:\n" + _infoTicketChallenges + "\n"
					+ " Found:\n" + _existingTicketChallenges);
				}
				final HashMap<String, y2.c_2.a_2> _columnsTicketChallengeGoalTypes = new HashMap<String, y2.c_2.a_2>(4);
				// id is 1 and challenge_id is 2, matching PRIMARY KEY(id, challenge_id).
				_columnsTicketChallengeGoalTypes.put("id", new y2.c_2.a_2("id", "INTEGER", true, 1, null, 1));
				_columnsTicketChallengeGoalTypes.put("tickets", new y2.c_2.a_2("tickets", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeGoalTypes.put("frequency", new y2.c_2.a_2("frequency", "TEXT", true, 0, null, 1));
				_columnsTicketChallengeGoalTypes.put("challenge_id", new y2.c_2.a_2("challenge_id", "INTEGER", true, 2, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysTicketChallengeGoalTypes = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysTicketChallengeGoalTypes.add(new y2.c_2.b_2("TICKET_CHALLENGES", "CASCADE", "NO ACTION", Arrays.asList("challenge_id"), Arrays.asList("id")));
				final HashSet<y2.c_2.d_2> _indicesTicketChallengeGoalTypes = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoTicketChallengeGoalTypes = new y2.c_2("TICKET_CHALLENGE_GOAL_TYPES", _columnsTicketChallengeGoalTypes, _foreignKeysTicketChallengeGoalTypes, _indicesTicketChallengeGoalTypes);
				final y2.c_2 _existingTicketChallengeGoalTypes = y2.c_2.a(_db, "TICKET_CHALLENGE_GOAL_TYPES");
				if (!_infoTicketChallengeGoalTypes.equals(_existingTicketChallengeGoalTypes)) {
					return new u2.x_2.b_2(false, "TICKET_CHALLENGE_GOAL_TYPES(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeGoalTypeEntity).\n"
					+ " Expected:\n" + _infoTicketChallengeGoalTypes + "\n"
					+ " Found:\n" + _existingTicketChallengeGoalTypes);
				}
				final HashMap<String, y2.c_2.a_2> _columnsTicketChallengeDailyRecords = new HashMap<String, y2.c_2.a_2>(5);
				// date is the key. remote_id is nullable and outside the key.
				_columnsTicketChallengeDailyRecords.put("date", new y2.c_2.a_2("date", "TEXT", true, 1, null, 1));
				_columnsTicketChallengeDailyRecords.put("remote_id", new y2.c_2.a_2("remote_id", "INTEGER", false, 0, null, 1));
				_columnsTicketChallengeDailyRecords.put("achieved_goal", new y2.c_2.a_2("achieved_goal", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeDailyRecords.put("created_at", new y2.c_2.a_2("created_at", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeDailyRecords.put("updated_at", new y2.c_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysTicketChallengeDailyRecords = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesTicketChallengeDailyRecords = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoTicketChallengeDailyRecords = new y2.c_2("TICKET_CHALLENGE_DAILY_RECORDS", _columnsTicketChallengeDailyRecords, _foreignKeysTicketChallengeDailyRecords, _indicesTicketChallengeDailyRecords);
				final y2.c_2 _existingTicketChallengeDailyRecords = y2.c_2.a(_db, "TICKET_CHALLENGE_DAILY_RECORDS");
				if (!_infoTicketChallengeDailyRecords.equals(_existingTicketChallengeDailyRecords)) {
					return new u2.x_2.b_2(false, "TICKET_CHALLENGE_DAILY_RECORDS(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeDailyRecordEntity).\n"
					+ " Expected:\n" + _infoTicketChallengeDailyRecords + "\n"
					+ " Found:\n" + _existingTicketChallengeDailyRecords);
				}
				final HashMap<String, y2.c_2.a_2> _columnsTicketChallengeGoalProgresses = new HashMap<String, y2.c_2.a_2>(4);
				_columnsTicketChallengeGoalProgresses.put("type_id", new y2.c_2.a_2("type_id", "INTEGER", true, 1, null, 1));
				_columnsTicketChallengeGoalProgresses.put("value", new y2.c_2.a_2("value", "INTEGER", true, 0, null, 1));
				_columnsTicketChallengeGoalProgresses.put("is_sync", new y2.c_2.a_2("is_sync", "INTEGER", true, 0, null, 1));
				// record_date is 2, after type_id, as in the key clause.
				_columnsTicketChallengeGoalProgresses.put("record_date", new y2.c_2.a_2("record_date", "TEXT", true, 2, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysTicketChallengeGoalProgresses = new HashSet<y2.c_2.b_2>(1);
				_foreignKeysTicketChallengeGoalProgresses.add(new y2.c_2.b_2("TICKET_CHALLENGE_DAILY_RECORDS", "CASCADE", "NO ACTION", Arrays.asList("record_date"), Arrays.asList("date")));
				final HashSet<y2.c_2.d_2> _indicesTicketChallengeGoalProgresses = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoTicketChallengeGoalProgresses = new y2.c_2("TICKET_CHALLENGE_GOAL_PROGRESSES", _columnsTicketChallengeGoalProgresses, _foreignKeysTicketChallengeGoalProgresses, _indicesTicketChallengeGoalProgresses);
				final y2.c_2 _existingTicketChallengeGoalProgresses = y2.c_2.a(_db, "TICKET_CHALLENGE_GOAL_PROGRESSES");
				if (!_infoTicketChallengeGoalProgresses.equals(_existingTicketChallengeGoalProgresses)) {
					return new u2.x_2.b_2(false, "TICKET_CHALLENGE_GOAL_PROGRESSES(co.torravel.mivemex.common.data.local.db.entity.TicketChallengeGoalProgressEntity).\n"
					+ " Expected:\n" + _infoTicketChallengeGoalProgresses + "\n"
					+ " Found:\n" + _existingTicketChallengeGoalProgresses);
				}
				final HashMap<String, y2.c_2.a_2> _columnsDevices = new HashMap<String, y2.c_2.a_2>(6);
				// The text registration_token is the only key column.
				_columnsDevices.put("registration_token", new y2.c_2.a_2("registration_token", "TEXT", true, 1, null, 1));
				_columnsDevices.put("sign_in_method_id", new y2.c_2.a_2("sign_in_method_id", "INTEGER", false, 0, null, 1));
				_columnsDevices.put("name", new y2.c_2.a_2("name", "TEXT", false, 0, null, 1));
				_columnsDevices.put("operating_system_id", new y2.c_2.a_2("operating_system_id", "INTEGER", true, 0, null, 1));
				_columnsDevices.put("operating_system_version", new y2.c_2.a_2("operating_system_version", "TEXT", false, 0, null, 1));
				_columnsDevices.put("app_version", new y2.c_2.a_2("app_version", "TEXT", true, 0, null, 1));
				final HashSet<y2.c_2.b_2> _foreignKeysDevices = new HashSet<y2.c_2.b_2>(0);
				final HashSet<y2.c_2.d_2> _indicesDevices = new HashSet<y2.c_2.d_2>(0);
				final y2.c_2 _infoDevices = new y2.c_2("DEVICES", _columnsDevices, _foreignKeysDevices, _indicesDevices);
				final y2.c_2 _existingDevices = y2.c_2.a(_db, "DEVICES");
				if (!_infoDevices.equals(_existingDevices)) {
					return new u2.x_2.b_2(false, "DEVICES(co.torravel.mivemex.common.data.local.db.entity.DeviceEntity).\n"
					+ " Expected:\n" + _infoDevices + "\n"
					+ " Found:\n" + _existingDevices);
				}
				// Reached only after all 46 descriptions matched.
				return new u2.x_2.b_2(true, null);
			}
		}, "898ebedb145ffdb1fc058b48ceb639ee", "e9d9f50be201c6456da61dc0c47bea4a");
		final A2.c_2.b_2 _sqliteConfig = new A2.c_2.b_2(configuration.a, configuration.b, _openCallback, false, false);
		return configuration.c.a(_sqliteConfig);
	}

	/**
	 * Always returns a new empty list. The argument is not read.
	 */
	@Override
	public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
		final List _autoMigrations = new ArrayList<>();
		return _autoMigrations;
	}

	/**
	 * Always returns a new empty set.
	 */
	@Override
	public final Set<Class<Object>> getRequiredAutoMigrationSpecs() {
		final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
		return _autoMigrationSpecsSet;
	}

	/**
	 * Registers each of the 46 accessor return types once, each with an empty list. The order of
	 * the puts does not matter in a HashMap.
	 */
	@Override
	public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(m4.e_2.class, Collections.emptyList());
		_typeConvertersMap.put(h.class, Collections.emptyList());
		_typeConvertersMap.put(m4.a_2.class, Collections.emptyList());
		_typeConvertersMap.put(k_2.class, Collections.emptyList());
		_typeConvertersMap.put(E1_2.class, Collections.emptyList());
		_typeConvertersMap.put(K1_2.class, Collections.emptyList());
		_typeConvertersMap.put(l0_2.class, Collections.emptyList());
		_typeConvertersMap.put(n_2.class, Collections.emptyList());
		_typeConvertersMap.put(c0_2.class, Collections.emptyList());
		_typeConvertersMap.put(f0_2.class, Collections.emptyList());
		_typeConvertersMap.put(T_2.class, Collections.emptyList());
		_typeConvertersMap.put(W_2.class, Collections.emptyList());
		_typeConvertersMap.put(Z_2.class, Collections.emptyList());
		_typeConvertersMap.put(P_2.class, Collections.emptyList());
		_typeConvertersMap.put(M_2.class, Collections.emptyList());
		_typeConvertersMap.put(J_2.class, Collections.emptyList());
		_typeConvertersMap.put(r_2.class, Collections.emptyList());
		_typeConvertersMap.put(app.database.dao.A_2.class, Collections.emptyList());
		_typeConvertersMap.put(B1_2.class, Collections.emptyList());
		_typeConvertersMap.put(y1_2.class, Collections.emptyList());
		_typeConvertersMap.put(v1_2.class, Collections.emptyList());
		_typeConvertersMap.put(A0_2.class, Collections.emptyList());
		_typeConvertersMap.put(u0_2.class, Collections.emptyList());
		_typeConvertersMap.put(F_2.class, Collections.emptyList());
		_typeConvertersMap.put(x0_2.class, Collections.emptyList());
		_typeConvertersMap.put(r0_2.class, Collections.emptyList());
		_typeConvertersMap.put(o0_2.class, Collections.emptyList());
		_typeConvertersMap.put(x_2.class, Collections.emptyList());
		_typeConvertersMap.put(i0_2.class, Collections.emptyList());
		_typeConvertersMap.put(b1_2.class, Collections.emptyList());
		_typeConvertersMap.put(e1_2.class, Collections.emptyList());
		_typeConvertersMap.put(p1_2.class, Collections.emptyList());
		_typeConvertersMap.put(s1_2.class, Collections.emptyList());
		_typeConvertersMap.put(G0_2.class, Collections.emptyList());
		_typeConvertersMap.put(J0_2.class, Collections.emptyList());
		_typeConvertersMap.put(D0_2.class, Collections.emptyList());
		_typeConvertersMap.put(h1_2.class, Collections.emptyList());
		_typeConvertersMap.put(m1_2.class, Collections.emptyList());
		_typeConvertersMap.put(M0_2.class, Collections.emptyList());
		_typeConvertersMap.put(Y0_2.class, Collections.emptyList());
		_typeConvertersMap.put(P0_2.class, Collections.emptyList());
		_typeConvertersMap.put(V0_2.class, Collections.emptyList());
		_typeConvertersMap.put(S0_2.class, Collections.emptyList());
		_typeConvertersMap.put(H1_2.class, Collections.emptyList());
		_typeConvertersMap.put(N1_2.class, Collections.emptyList());
		_typeConvertersMap.put(m4.u_2.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
