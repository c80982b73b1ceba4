package bahamas.serietv4;

class LinkActivity$42 implements Runnable {
    final LinkActivity this$0;
    final String val$url;

    LinkActivity$42(LinkActivity outer, String url) {
        this.this$0 = outer;
        this.val$url = url;
    }

    public void run() {
        new Thread(new LinkActivity$42$1(this)).start();
    }
}
