/*
 * Wraps a list of TextDiagnosisSubmit entries as one object under the name submits. The
 * constructor starts the list empty, so entries can be added straight away through getSubmits.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TextDiagnosisSubmitObject implements Serializable{
	public List<TextDiagnosisSubmit> submits;

	public TextDiagnosisSubmitObject(){
		submits = new ArrayList<TextDiagnosisSubmit>();
	}
	public List<TextDiagnosisSubmit> getSubmits() {
		return submits;
	}

	public void setSubmits(List<TextDiagnosisSubmit> submits) {
		this.submits = submits;
	}	
}
