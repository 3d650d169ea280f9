package belvira.imageprocessing.core;

import belvira.LeadRect;

public class ExObjContentBound {
    /**
     * Copies the input rectangle; the content rectangle stays empty until something fills it.
     */
    public ExObjContentBound(LeadRect input) {
        _Input = input.clone();
    }

    @Override
    public String toString() {
        return "Extract Objects Content Bound";
    }

    private LeadRect _Content = LeadRect.getEmpty();
    private LeadRect _Input;

    /**
     * Gets the content bounding rectangle.
     */
    public LeadRect getContent() {
        // Returns a copy, so callers cannot change the stored bounds through it.
        return _Content.clone();
    }

    /**
     * Gets the rectangle that has been specified for the content-bounding.
     */
    public LeadRect getInput() {
        return _Input.clone();
    }

    public void setInput(LeadRect value) {
        _Input = value.clone();
    }
}
