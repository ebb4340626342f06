/*
 * Loads pictures from their links into ImageViews, running at most one HTTP job per link at a time
 * and keeping a shared picture cache. Download serves cached links at once. For other links it
 * records which link each view waits for, and starts a job only if that link is not already
 * loading. JobDone, called back by the job, caches the decoded picture and hands it to every view
 * still waiting for that link. The three static maps are created together on first use; ClearCache
 * empties the cache and the running-job map but not the waiting views, so a later Download starts
 * a fresh job even for a link still loading.
 */
package selnelor.seeb.ir;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;

/**
 * Service module (its subs are static): Download(map of ImageView -> URL) fetches each picture from the back
 * end and sets it into its ImageView; pictures are kept in a URL -> Bitmap cache that ClearCache empties.
 */
public class imagedownloader {
    public static BA processBA;
    public static Class<?> getObject() {
        return imagedownloader.class;
    }
    // The service's BA, made on first use (B4A makes it when the service is created).
    private static void ensureCreated() throws Exception {
        if (processBA == null) {
            processBA = new BA(BA.applicationContext, null, null, "selnelor.seeb.ir", "selnelor.seeb.ir.imagedownloader");
            processBA.loadHtSubs(imagedownloader.class);
            _process_globals();
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static java.util.HashMap<String, android.graphics.Bitmap> _cache = null;
public static java.util.HashMap<android.widget.ImageView, String> _imageviewtolink = null;
public static java.util.HashMap<String, httpjob> _ongoingtasks = null;
public static String  _process_globals() throws Exception{
_cache = new java.util.HashMap<String, android.graphics.Bitmap>();
_imageviewtolink = new java.util.HashMap<android.widget.ImageView, String>();
_ongoingtasks = new java.util.HashMap<String, httpjob>();
return "";
}
public static String  _clearcache() throws Exception{
ensureCreated();
_cache.clear();
_ongoingtasks.clear();
return "";
}
public static String  _download(Map _imageviewsmap) throws Exception{
android.widget.ImageView _iv = null;
String _link = "";
httpjob _j = null;
ensureCreated();
for (Object _key : _imageviewsmap.getObject().keySet()) {
_iv = (android.widget.ImageView)(_key);
_link = BA.ObjectToString(_imageviewsmap.Get((Object)(_iv)));
// A cached link is served at once; dropping the view's waiting entry keeps an older, slower job
// for that view from replacing this picture later.
if (_cache.containsKey(_link)) { 
_imageviewtolink.remove(_iv);
_setbitmap(_iv,_cache.get(_link));
continue;
 };
// the view waits for its link; the last link asked for a view wins
_imageviewtolink.put(_iv,_link);
// Two views with the same link share one job; the second only adds its waiting entry.
if (_ongoingtasks.containsKey(_link) == false) { 
_j = new httpjob();
_j._initialize(processBA,_link,imagedownloader.getObject());
_ongoingtasks.put(_link,_j);
_j._download(_link);
 };
}
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
String _link = "";
android.graphics.Bitmap _bmp = null;
ensureCreated();
// Download gave each job its link as its name, so the name leads back to the waiting views.
_link = BA.ObjectToString(_job._jobname);
_ongoingtasks.remove(_link);
if (_job._success) { 
_bmp = android.graphics.BitmapFactory.decodeStream((java.io.InputStream)(_job._getinputstream().getObject()));
if (_bmp != null) { 
_cache.put(_link,_bmp);
// The iterator's own remove lets matching entries go while walking the map; views waiting for
// other links stay.
final java.util.Iterator<java.util.Map.Entry<android.widget.ImageView, String>> _it = _imageviewtolink.entrySet().iterator();
while (_it.hasNext()) {
final java.util.Map.Entry<android.widget.ImageView, String> _e = _it.next();
if (_e.getValue().equals(_link)) { 
_setbitmap(_e.getKey(),_bmp);
_it.remove();
 };
}
 }else { 
anywheresoftware.b4a.keywords.Common.LogImpl("0","not a picture: "+_link,0);
 };
 }else { 
anywheresoftware.b4a.keywords.Common.LogImpl("0","download failed: "+_link,0);
 };
_job._release();
return "";
}
public static String  _setbitmap(android.widget.ImageView _iv,android.graphics.Bitmap _bmp) throws Exception{
ImageViewWrapper _ivw = null;
_ivw = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), _iv);
_ivw.setBitmap((Object)(_bmp));
return "";
}
}
