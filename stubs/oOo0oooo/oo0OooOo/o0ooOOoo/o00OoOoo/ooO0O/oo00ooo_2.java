// Stand-in for the image library's transition type as the first commit's shrunk copy names it; no caller
// calls a member of it.
package oOo0oooo.oo0OooOo.o0ooOOoo.o00OoOoo.ooO0O;

public interface oo00ooo_2<R> {
}
