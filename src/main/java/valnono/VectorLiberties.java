/*
 * Caches each CFG node's liberty count as a double, indexed in cfg.getNodos() order, for the
 * energy sums. Call actualizar before getValor.
 */
package valnono;

public class VectorLiberties {

	private static final long serialVersionUID = 6037291490853824212L;
	
	private InnerPanel innerPanel;
	public static int SCROLL_SIZE = 10;
	private int ancho;
	
	public VectorLiberties(Integer ancho) {
		this.ancho = ancho;
		
		innerPanel = new InnerPanel();
	}

	public InnerPanel getInnerPanel() {
		return innerPanel;
	}

	public void setInnerPanel(InnerPanel innerPanel) {
		this.innerPanel = innerPanel;
	}

	public void actualizar(CFG cfg) {
		innerPanel.actualizar(cfg);
	}

	public double getValor(int x) {
		return innerPanel.getValor(x);
	}

	public class InnerPanel {
		private double[] fields;

		/**
		 * Each call replaces the array with a new one sized to the current node count, so no
		 * values from a previous board remain.
		 */
		public void actualizar(CFG cfg) {
			int tamanio = cfg.getNodos().size();
			
			fields = new double[tamanio];
			
			for (int x = 0; x < tamanio; x++) {
				// Obtener el vertice de cfg segun el parametro actual x
				CFGNode nodo = cfg.getNodos().get(x);
				
				fields[x] = nodo.getLibertades();
			}
		}

		/**
		 * Throws if x is not below the node count of the last update, or if no update has run yet.
		 */
		public double getValor(int x) {
			return fields[x];
		}
	}

}
