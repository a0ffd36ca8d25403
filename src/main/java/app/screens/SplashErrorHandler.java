package app.screens;

import com.melrilio.app.SplashScreen;

import e2.u_2;

public class SplashErrorHandler implements e2.q_2.a_2 {
   public SplashErrorHandler(SplashScreen screen) {
   }

   public void a(u_2 error) {
   }
}
