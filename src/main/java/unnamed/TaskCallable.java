/*
 * Task that, when executed, hands the stored AdRequest2 to the holder's delegate and returns what
 * process yields.
 */
package unnamed;

public final class TaskCallable implements TaskRunner.Task2 {
    public final ProviderHolder2 holder;
    public final AdRequest2 adRequest;

    public TaskCallable(ProviderHolder2 processor, AdRequest2 request) {
        this.holder = processor;
        this.adRequest = request;
    }

    @Override
    public final Object execute() {
        AdRequest2 adRequest = this.adRequest;
        return this.holder.delegate.process(adRequest);
    }

}
