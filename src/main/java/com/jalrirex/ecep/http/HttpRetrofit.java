/*
 * Builds and sends one Retrofit request from settings gathered by the nested Builder, finding the
 * interface method by name through reflection and reading its HTTP verb from the method's
 * annotation text. The whole request runs inside Builder.create(): the constructor checks required
 * settings, shows a wait dialog, builds an OkHttp client with header and logging interceptors,
 * invokes the named method on the Retrofit proxy to get a Call, stores it on the Builder,
 * registers it with the hosting activity and enqueues it. The async callback dismisses the dialog
 * and hands either the whole response model or a reflectively extracted data object to the
 * DataCallBack, or reports a failure. The context is cast to BaseAct for dialogs, toasts and call
 * registration. The base URL, the root class path, the accessor names and the OK code are read
 * from string resources.
 */
package com.jalrirex.ecep.http;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.http.json.FastJsonConverterFactory;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.AppUtil;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.LoggerInterceptor;
import com.jalrirex.ecep.util.SPUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * A:请求的API的接口
 * RM:请求的API的接口的返回类RootModel
 */
public class HttpRetrofit<A, RM> {

    private final String Tag = "HttpRetrofit<A, RM>======";
    private Class<A> apiClass;
    private String apiMethodName;
    private Object[] objects;
    private String postJson;
    private String postStr;
    private String requestMark;
    private boolean isBackRootModel;
    /**
     * Starts true and the constructor never copies it from the Builder, so initHttpRequest shows
     * the wait dialog for every request that passes the checks.
     */
    private boolean isShowDialog = true;
    private DataCallBack dataCallBack;
    private String baseUrl;
    private boolean isShowErrorDialog = true;
    /**
     * Seconds, applied alike to connect, write and read timeouts; the constructor overwrites this
     * with the Builder's value.
     */
    private int timeout = 15;
    /**
     * Kept so responsePackObject can hand the created Call back through setCall, where the caller
     * can read it with getCall after create() returns.
     */
    private Builder builder;

    private HttpRetrofit(Builder builder) {
        this.context = builder.context;
        this.apiClass = builder.apiClass;
        this.apiMethodName = builder.apiMethodName;
        this.objects = builder.objects;
        this.postJson = builder.postJson;
        this.postStr = builder.postStr;
        this.requestMark = builder.requestMark;
        this.isBackRootModel = builder.isBackRootModel;
        this.dataCallBack = builder.dataCallBack;
        this.baseUrl = builder.baseUrl;
        this.timeout = builder.timeout;
        this.isShowErrorDialog = builder.isShowErrorDialog;
        this.builder = builder;
        // Runs last so every field is copied first; the request starts during construction, so all
        // settings must be made before create().
        initHttpRequest();
    }


    private void initHttpRequest() {
        if (isContainNeedAttribute()) {            //必须条件有没设置
            // Returns the first entry of HttpConfig.RequestMethods found as a substring of any
            // annotation's text on the named method, or an empty string.
            String requestMethod = getRequestMethod(apiClass, apiMethodName);
            // Empty means no method had that name or no annotation text matched; only the dialog
            // is shown, no request is made and dataCallBack is not notified.
            if (TextUtils.isEmpty(requestMethod)) {                    //没设置RequestMethod注解
                String info = "请在" + apiClass + "类的" + apiMethodName + "上，加上RequestMothoed注解,例如\"GET\", \"POST\", \"PUT\", \"DELETE\"";
                DialogUtil.getIntance().showDialog(context, new CustomDialogModel(info));
            } else {                                                 //有设置RequestMethod注解
                // The wait dialog shown here is dismissed on every later path that reaches
                // httpRequestFailureAction or either callback method.
                if (isShowDialog) {
                    ((BaseAct) context).showWaitDialog();
                }
                createRequestClient(requestMethod);
            }
        }
    }

    private void createRequestClient(String requestMethod) {
        // A null base URL falls back to the resource; a Builder value is used as given, and
        // Retrofit throws outside any catch here if its path does not end in "/", so create()
        // itself would throw.
        if (null == baseUrl) {
            baseUrl = context.getString(R.string.base_api);
        }

        // Each request builds its own OkHttpClient, so no connection pool is shared between
        // requests made through this class.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so the logger added next sees the
        // request with these headers already attached.
        httpClientBuilder.addInterceptor(httpInterceptor);
        httpClientBuilder.addInterceptor(new LoggerInterceptor("LoggerInterceptor===" ,
                true));
        // The Builder's timeout starts at 15 seconds unless setTimeout is called, and OkHttp treats
        // 0 as no timeout.
        httpClientBuilder.connectTimeout(timeout, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(timeout, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(timeout, TimeUnit.SECONDS);

        OkHttpClient httpClient = httpClientBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(FastJsonConverterFactory.create())
                .client(httpClient)
                .build();
        // Retrofit returns a dynamic proxy of the interface; invoking its methods by reflection
        // below builds the Calls.
        A api = retrofit.create(apiClass);
        responsePackObject(api, requestMethod);
    }

    /**
     * Checks run in a fixed order and only the first missing setting is logged; context is tested
     * first because the later branches cast it to BaseAct.
     */
    private boolean isContainNeedAttribute() {
        boolean result;
        if (context == null) {
            LogUtil.e(Tag, "请设置Context");
            result = false;
        } else if (apiClass == null) {
            ((BaseAct) context).dismissWaitDialog();
            LogUtil.e(Tag, "请设置ApiClass");
            result = false;
        } else if (TextUtils.isEmpty(apiMethodName)) {
            ((BaseAct) context).dismissWaitDialog();
            LogUtil.e(Tag, "请设置ApiMethodName");
            result = false;
        } else if (dataCallBack == null) {
            ((BaseAct) context).dismissWaitDialog();
            LogUtil.e(Tag, "请设置dataCallBack回调接口");
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    private Context context;

    /**
     * Runs on every request, so the token is read from the "ecep_config" preferences at send time.
     * addHeader appends rather than replaces, and for requests with a body OkHttp later sets
     * Content-Type from the body's media type.
     */
    private Interceptor httpInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("X-DEVICE", "ANDROID")
                    .addHeader("X-VERSION", AppUtil.getAppVersionName(context))
                    .addHeader("login-token", SPUtil.getInstance().setSpName(context, "ecep_config").getString("token"))
                    .build();
            return chain.proceed(request);
        }
    };

    /**
     * getDeclaredMethods finds only methods declared on the interface itself, in no fixed order,
     * so with overloads only whichever one comes first by this name is checked.
     */
    public static String getRequestMethod(Class apiClass, String apiMethodName) {
        Method[] apiMethods = apiClass.getDeclaredMethods();
        for (Method method : apiMethods) {
            if (method.getName().equals(apiMethodName)) {
                Annotation[] annotations = method.getDeclaredAnnotations();
                for (Annotation annotation : annotations) {
                    String info = annotation.toString();
                    for (String s : HttpConfig.RequestMethods) {
                        // The earliest array entry appearing anywhere in the annotation text wins,
                        // and that text includes the path value as well as the annotation type
                        // name.
                        if (info.contains(s)) {
                            return s;
                        }
                    }
                }
                // Stops at the first method with the name even when none of its annotations
                // matched.
                return "";
            }
        }
        return "";
    }

    private void responsePackObject(A api, String requestMethod) {
        //获得一个request
        try {
            // Fails with ClassNotFoundException if the resource names no loadable class; the catch
            // then reports the failure and no request is sent.
            Class.forName(context.getString(R.string.root_respond_class_path));
            Call<RM> call;
            // Any verb other than the first three array entries takes the DELETE branch, which
            // builds its Call the same way as GET.
            if (requestMethod.equals(HttpConfig.RequestMethods[0])) {  //"GET"
                call = getCallByGet(api);
            } else if (requestMethod.equals(HttpConfig.RequestMethods[1])) { //"POST"
                call = getCallByPost(api);
            } else if (requestMethod.equals(HttpConfig.RequestMethods[2])) { //"PUT"
                call = getCallByPut(api);
            } else {                      //"DELETE"
                call = getCallByDelete(api);
            }
            // A null Call means a getCallBy method already caught an exception and reported it, so
            // nothing more is done here.
            if (null != call) {
                builder.setCall(call);
                ((BaseAct) context).registCall(call);
                // Retrofit on Android delivers these callbacks on the main thread, so the dialog
                // and toast calls in them run on the UI thread.
                call.enqueue(responsePackObjectCallback);
            }

        } catch (Exception e) {
            e.printStackTrace();
            httpRequestFailureAction(e);
        }
    }

    private Call<RM> getCallByGet(A api) {
        Call<RM> call = null;
        try {
            Method apiMethod;
            // setObjects() with no arguments gives an empty array rather than null, which takes
            // the other branch and looks up the same no-argument method.
            if (objects == null) {
                apiMethod = apiClass.getDeclaredMethod(apiMethodName);
                call = (Call<RM>) apiMethod.invoke(api);
            } else {
                Class[] parameterTypes = new Class[objects.length];
                for (int i = 0; i < objects.length; i++) {
                    // getDeclaredMethod matches exact types, so the interface must declare each
                    // parameter as its argument's runtime class (Integer, not int). A null element
                    // throws here; the catch logs, dismisses the dialog and reports the failure to
                    // dataCallBack, and null is returned.
                    parameterTypes[i] = objects[i].getClass();
                }
                // For setObjects(5, "a") the lookup asks for (Integer, String); any other declared
                // signature throws NoSuchMethodException into the catch.
                apiMethod = apiClass.getDeclaredMethod(apiMethodName, parameterTypes);
                call = (Call<RM>) apiMethod.invoke(api, objects);
            }
        } catch (Exception e) {
            e.printStackTrace();
            httpRequestFailureAction(e);
        }
        return call;
    }

    private Call<RM> getCallByPost(A api) {
        Call<RM> call = null;
        try {
            // With neither body set, POST and PUT build their Call exactly as GET does, without a
            // RequestBody.
            if (TextUtils.isEmpty(postJson) && TextUtils.isEmpty(postStr)) { //都为空
                call = getCallByGet(api);
            } else if (objects == null) {    //只有RequestBody属性
                // With no plain arguments the method must take exactly one RequestBody parameter.
                Method apiMethod = apiClass.getDeclaredMethod(apiMethodName, RequestBody.class);
                if (!TextUtils.isEmpty(postJson)) {       //postJson不为空
                    RequestBody stringBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
                    call = (Call<RM>) apiMethod.invoke(api, stringBody);
                }
                // When both bodies are set the method is invoked twice and the form-encoded Call
                // replaces the JSON one.
                if (!TextUtils.isEmpty(postStr)) {        //postStr不为空
                    RequestBody stringBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postStr);
                    call = (Call<RM>) apiMethod.invoke(api, stringBody);
                }
            } else {
                // Plain arguments keep their order and a RequestBody slot is appended last:
                // setObjects(7) with a body looks up (Integer, RequestBody).
                Class[] parameterTypes = new Class[objects.length + 1];
                int i = 0;
                for (i = 0; i < objects.length; i++) {
                    // A null element throws here and, as in GET, the catch reports the failure and
                    // null is returned.
                    parameterTypes[i] = objects[i].getClass();
                }
                parameterTypes[parameterTypes.length - 1] = RequestBody.class;

                Object[] newObjects = new Object[parameterTypes.length];
                for (i = 0; i < objects.length; i++) {
                    newObjects[i] = objects[i];
                }

                if (!TextUtils.isEmpty(postJson)) {       //postJson不为空
                    newObjects[newObjects.length - 1] = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson);
                }

                if (!TextUtils.isEmpty(postStr)) {        //postStr不为空
                    // postStr is applied second, so it overwrites the JSON body when both are set.
                    newObjects[newObjects.length - 1] = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), postStr);
                }
                call = (Call<RM>) apiClass.getDeclaredMethod(apiMethodName, parameterTypes).invoke(api, newObjects);
            }
        } catch (Exception e) {
            e.printStackTrace();
            httpRequestFailureAction(e);
        }
        return call;
    }

    private Call<RM> getCallByPut(A api) {
        // PUT follows the same body rules as POST.
        return getCallByPost(api);
    }

    private Call<RM> getCallByDelete(A api) {
        // DELETE builds its Call as GET does and carries no body.
        return getCallByGet(api);
    }

    private Callback<RM> responsePackObjectCallback = new Callback<RM>() {
        @Override
        public void onResponse(Call<RM> call, retrofit2.Response<RM> response) {
            ((BaseAct) context).dismissWaitDialog();
            // Set before either respondModel or onFailure runs, so it is in place for whichever
            // result arrives.
            if (null != dataCallBack && !TextUtils.isEmpty(requestMark)) {
                dataCallBack.setRequestMark(requestMark);
            }
            // Retrofit leaves body() null for non-2xx HTTP responses, so those responses end in
            // this method's final else branch with the generic message.
            if (null != response.body()) {
                try {
                    RM rm = response.body();
                    if (null != rm) {
                        // Passes the whole root model; otherwise only the data object is passed,
                        // and only when the code matches the OK value.
                        if (isBackRootModel) {       //返回最外层
                            dataCallBack.respondModel(rm);
                        } else if (isServerResponseOk(rm)) {  //不返回最外层，并且成功请求
                            String dataMethodName = context.getString(R.string.target_data_method_name);
                            // getDeclaredMethod sees only methods declared directly on the model's
                            // runtime class, so an inherited accessor is not found and the catch
                            // below reports the failure.
                            Method dataMethod = rm.getClass().getDeclaredMethod(dataMethodName);
                            dataCallBack.respondModel(dataMethod.invoke(rm));
                        } else {      //不返回最外层，但是请求出错了
                            Method errorMsgMethod = rm.getClass().getDeclaredMethod(context.getString(R.string.error_msg_method_name));
                            Method errorCodeMethod = rm.getClass().getDeclaredMethod(context.getString(R.string.respond_code));
                            String errorMessage = (String) errorMsgMethod.invoke(rm);
                            // The cast requires the code accessor to return an Integer or int; a
                            // null or other type throws into the catch, whereas isServerResponseOk
                            // accepts any type through String.valueOf.
                            int errorCode = (int) errorCodeMethod.invoke(rm);
                            // These two -404 messages open a login dialog instead of a toast, and
                            // onFailure still runs afterwards.
                            if (errorCode == -404 && "验证信息错误".equals(errorMessage)) {
                                CustomDialogModel model = new CustomDialogModel();
                                model.setInfo("验证信息错误，需要重新登录");
                                model.setButton0Name("去登录");
                                model.setButton0OnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // From MainAct the login screen receives "data" = "main";
                                        // from any other activity the dialog is dismissed first
                                        // and goToAct gets a trailing true.
                                        if (context instanceof MainAct) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("data", "main");
                                            AndroidUtil.goToAct(context, LoginAct.class, bundle);
                                        } else {
                                            DialogUtil.getIntance().dismiss();
                                            AndroidUtil.goToAct(context, LoginAct.class, null, true);
                                        }

                                    }
                                });
                                DialogUtil.getIntance().showDialog(context, model, false, false);

                            } else if (errorCode == -404 && "用户不存在".equals(errorMessage)) {
                                CustomDialogModel model = new CustomDialogModel();
                                model.setInfo("用户信息不存在，需要重新登录");
                                model.setButton0Name("去登录");

                                model.setButton0OnClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (context instanceof MainAct) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("data", "main");
                                            AndroidUtil.goToAct(context, LoginAct.class, bundle);
                                        } else {
                                            DialogUtil.getIntance().dismiss();
                                            AndroidUtil.goToAct(context, LoginAct.class, null, true);
                                        }

                                    }
                                });
                                DialogUtil.getIntance().showDialog(context, model, false, false);
                            } else if (isShowErrorDialog) {
                                ((BaseAct) context).showToast(errorMessage);
                            }
                            dataCallBack.onFailure(errorMessage);
                        }
                    } else {
                        String errorMessage = "服务器响应数据错误!";
                        LogUtil.e(Tag, getApiInfo() + errorMessage);
                        dataCallBack.onFailure(errorMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMsg = "服务器返回数据有误！";
                    LogUtil.e(Tag, getApiInfo() + errorMsg + e.getMessage());
                    dataCallBack.onFailure(e.getMessage());
                }
            } else {
                String errorMessage = "服务器无响应或响应数据为空!";
                LogUtil.e(Tag, getApiInfo() + errorMessage);
                dataCallBack.onFailure(errorMessage);
            }
        }

        @Override
        public void onFailure(Call<RM> call, Throwable throwable) {
            ((BaseAct) context).dismissWaitDialog();
            String errorMsg = "服务器响应失败！";
            String msg = throwable.getMessage();
            // The match is case-insensitive: an OkHttp message "Failed to connect to ..." shows
            // the connection toast, and "timeout" shows the timeout toast; other messages, null
            // included, only log.
            if (msg != null && msg.toLowerCase().startsWith("failed to connect to")) {
                ((BaseAct) context).showToast("服务器连接失败");
            } else if (msg != null && msg.toLowerCase().startsWith("timeout")) {
                ((BaseAct) context).showToast("数据请求超时");
            }
            LogUtil.e(Tag, getApiInfo() + errorMsg + msg);
            // The raw message is passed on and can be null.
            dataCallBack.onFailure(msg);
        }
    };

    /**
     * Compares the code as text, so an int code of 200 matches a resource value "200". Any
     * reflection error yields false, which sends onResponse into its error branch.
     */
    private boolean isServerResponseOk(RM rm) {
        boolean isOk = false;
        try {
            String serverRespondCode = context.getString(R.string.respond_code);
            Method respondCodeMethod =
                    rm.getClass().getDeclaredMethod(serverRespondCode);
            String respondCode = String.valueOf(respondCodeMethod.invoke(rm));
            String serverRespondOkCode = context.getString(R.string.server_respond_ok_code);
            if (respondCode.equals(serverRespondOkCode)) {
                isOk = true;
            } else {
                isOk = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOk;
    }

    /**
     * For objects (5, "a") and postJson "{}" this produces the interface's toString, "->", its
     * method name, then "?5&apostJson:{}" followed by two tabs; postStr is not included.
     */
    private String getApiInfo() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(apiClass);
        stringBuffer.append("->");
        stringBuffer.append(apiMethodName);
        stringBuffer.append("?");
        String objectString;
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                objectString = String.valueOf(objects[i]);
                stringBuffer.append(objectString);
                if (i != (objects.length - 1)) {
                    stringBuffer.append("&");
                }
            }

        }
        if (postJson != null) {
            stringBuffer.append("postJson:" + postJson);
        }
        stringBuffer.append("\t\t");
        return stringBuffer.toString();
    }

    /**
     * Dismisses the wait dialog, logs, and tells dataCallBack about the failure.
     */
    private void httpRequestFailureAction(Throwable t) {
        ((BaseAct) context).dismissWaitDialog();
        LogUtil.e(Tag, getApiInfo() + t.getMessage());
        // When reached from the request-building code this runs synchronously inside the
        // constructor, so dataCallBack.onFailure fires before create() returns.
        dataCallBack.onFailure(t.getMessage());
    }

    /**
     * Collects settings for one request; the generic parameter only types the stored Call, and the
     * setters return a raw Builder.
     */
    public static class Builder<RM> {
        private Context context;
        private Class apiClass;
        private String apiMethodName;
        private Object[] objects;
        private String postJson;
        private String postStr;
        private String requestMark;
        private boolean isBackRootModel;
        private DataCallBack dataCallBack;
        private String baseUrl;
        private Call<RM> call;
        private boolean isShowErrorDialog = true;
        private int timeout = 15;

        /**
         * Resets isShowErrorDialog to true, so calling this after the two-argument overload undoes
         * a false setting.
         */
        public Builder setContext(Context context) {
            this.context = context;
            this.isShowErrorDialog = true;
            return this;
        }

        public Builder setContext(Context context, boolean isShowErrorDialog) {
            this.context = context;
            this.isShowErrorDialog = isShowErrorDialog;
            return this;
        }

        public Builder setApiClass(Class apiClass) {
            this.apiClass = apiClass;
            return this;
        }

        public Builder setApiMethodName(String apiMethodName) {
            this.apiMethodName = apiMethodName;
            return this;
        }

        /**
         * Arguments are matched by their runtime classes against the interface method's declared
         * parameter types, in order.
         */
        public Builder setObjects(Object... objects) {
            this.objects = objects;
            return this;
        }

        public Builder setPostJson(String postJson) {
            this.postJson = postJson;
            return this;
        }

        public Builder setPostStr(String postStr) {
            this.postStr = postStr;
            return this;
        }

        public Builder setRequestMark(String requestMark) {
            this.requestMark = requestMark;
            return this;
        }

        public Builder setIsBackRootModel(boolean isBackRootModel) {
            this.isBackRootModel = isBackRootModel;
            return this;
        }

        public Builder setDataCallBack(DataCallBack dataCallBack) {
            this.dataCallBack = dataCallBack;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * Sends the request immediately; calling create again on the same Builder sends another
         * request and replaces the stored Call.
         */
        public HttpRetrofit create() {
            return new HttpRetrofit(this);
        }

        public Call<RM> getCall() {
            // Stays null until a request's Call has been created, including when create() ends in
            // a reported failure.
            return call;
        }

        public void setCall(Call<RM> call) {
            this.call = call;
        }
    }
}
