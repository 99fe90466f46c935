package com.github.mzule.activityrouter.router;

// What ActivityRouter's annotation processor would generate for @Modules("app") (WenWenApplication): it
// loads the route table of each listed module. Routers (stubs/java) runs it once before first use.
public final class RouterInit {
  public static final void init() {
    RouterMapping_app.map();
  }
}
