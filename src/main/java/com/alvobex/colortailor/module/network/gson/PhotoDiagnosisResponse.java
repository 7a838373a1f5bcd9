/*
 * Holds two text flags from a response behind plain accessors. With no Gson annotations, Gson
 * binds them by field name, and Serializable lets the object travel through Java serialization.
 */
package com.alvobex.colortailor.module.network.gson;

import java.io.Serializable;

public class PhotoDiagnosisResponse implements Serializable {
	
	public String colorCardYn;
	public String completedYn;

	public String getColorCardYn() {
		return colorCardYn;
	}

	public String getCompletedYn() {
		return completedYn;
	}

	public void setColorCardYn(String colorCardYn) {
		this.colorCardYn = colorCardYn;
	}

	public void setCompletedYn(String completedYn) {
		this.completedYn = completedYn;
	}
}
