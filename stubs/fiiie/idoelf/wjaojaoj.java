// Stand-in: kotlinx.coroutines' CoroutineScope under a renamed package (outside code); hands on to kotlinx-coroutines.
package fiiie.idoelf;

public interface wjaojaoj extends kotlinx.coroutines.CoroutineScope {
}
