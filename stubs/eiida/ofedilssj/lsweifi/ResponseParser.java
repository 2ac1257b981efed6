// Stand-in for the HTTP library's response-parser base class (outside code, obfuscated name):
// a subclass turns an OkHttp response into a result.
package eiida.ofedilssj.lsweifi;

import eiida.ofedilssj.ParseResult;

import okhttp3.Response;

public abstract class ResponseParser<T> {

    public abstract ParseResult<T> parser(Response response);
}
